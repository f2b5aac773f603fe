/*
 * Identifies a certificate across a binder interface. The hash comes from a 25-byte array given at
 * construction, and getVersion and getCertificate expose that hash and the subclass's bytes to
 * remote peers. equals compares against any CertDataInterface: first the hash, then the full bytes
 * fetched through the peer's wrapped certificate.
 */
package app.core;

import android.os.RemoteException;
import android.util.Log;

import account.service.CertDataInterface;
import account.service.CertDataStub;
import account.service.Preconditions;
import app.wrapper.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateHash extends CertDataStub {
    public int hash;

    public abstract byte[] getBytes();

    public CertificateHash(byte[] bArr) {
        // Requires exactly 25 bytes; only these bytes feed the hash, so two certificates with the
        // same 25-byte prefix share a hash code.
        Preconditions.checkArgument(bArr.length == 25);
        this.hash = Arrays.hashCode(bArr);
    }

    public static byte[] toBytes(String str) {
        try {
            // ISO-8859-1 maps each char below 256 to one byte, and every Java platform must
            // provide it, so the exception is turned into an AssertionError.
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Cheap checks come first: a peer whose reported hash differs, or whose certificate is null,
     * is unequal before any bytes are compared. A RemoteException is logged and counted as
     * unequal.
     */
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof CertDataInterface) {
                try {
                    CertDataInterface certDataInterface = (CertDataInterface) obj;
                    if (certDataInterface.getVersion() != hashCode()) {
                        return false;
                    }
                    ObjectWrapper certificate = certDataInterface.getCertificate();
                    if (certificate == null) {
                        return false;
                    }
                    return Arrays.equals(getBytes(), (byte[]) ObjectWrapper.unwrap(certificate));
                } catch (RemoteException e) {
                    Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                    return false;
                }
            }
        }
        return false;
    }

    public int hashCode() {
        return this.hash;
    }

    /**
     * Reports the hash as the version, so a remote peer's equals compares it against its own hash.
     */
    public final int getVersion() {
        return hashCode();
    }

    public final ObjectWrapper getCertificate() {
        return ObjectWrapper.wrap(getBytes());
    }
}
