package app.core;

// Holds the two built-in certificate byte sources.
public final class ByteSourceRegistry {

    public static final CertificateHash[] CLIENTS = {
        new ByteArrayCertificate(CertificateHash.toBytes("")),
        new ByteArrayCertificate(CertificateHash.toBytes(""))
    };
}
