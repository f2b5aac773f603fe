package app.core;

// Holds the two built-in certificate byte sources.
public final class ByteSourceRegistry {

    public static final CertificateHash[] CLIENTS = {
        new PrimaryByteSource(CertificateHash.toBytes("")),
        new SecondaryByteSource(CertificateHash.toBytes(""))
    };
}
