package app.analytics;

/** Copies with {@link System#arraycopy}, the fastest way on Android devices. */
public final class SystemByteArrayCopier implements ByteArrayCopier {
    public SystemByteArrayCopier(ByteStringAccess access) {
    }

    @Override
    public final byte[] copyFrom(byte[] bytes, int offset, int size) {
        byte[] copy = new byte[size];
        System.arraycopy(bytes, offset, copy, 0, size);
        return copy;
    }
}
