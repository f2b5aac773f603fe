package app.core;

import java.lang.ref.WeakReference;

// Helper base class with a lazily-computed byte array cache.
public abstract class CachedBytes extends CertificateHash {

    // Shared empty reference used until the bytes are first computed.
    public static final WeakReference<byte[]> EMPTY_REF2 = new WeakReference(null);

    public WeakReference<byte[]> cache;

    public CachedBytes(byte[] data) {
        super(data);
        cache = EMPTY_REF2;
    }

    // Returns the cached byte array; computes it via createBytes() if absent or collected.
    @Override
    public final byte[] getBytes() {
        synchronized (this) {
            byte[] bytes = cache.get();
            if (bytes == null) {
                bytes = createBytes();
                cache = new WeakReference(bytes);
            }
            return bytes;
        }
    }

    public abstract byte[] createBytes();
}
