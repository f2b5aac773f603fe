/*
 * Certificate that keeps its full bytes but hashes only the first 25 of them.
 */
package app.core;

import java.util.Arrays;

public final class ByteArrayCertificate extends CertificateHash {
    public final byte[] certBytes;

    public ByteArrayCertificate(byte[] bArr) {
        // copyOfRange pads a shorter array with zeros up to 25 bytes, so the length check in the
        // superclass passes for it too.
        super(Arrays.copyOfRange(bArr, 0, 25));
        this.certBytes = bArr;
    }

    public final byte[] getBytes() {
        return this.certBytes;
    }
}
