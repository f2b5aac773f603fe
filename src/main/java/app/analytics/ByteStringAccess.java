package app.analytics;

/** Parameter type that tells apart the byte-string helpers' second constructors. */
public final class ByteStringAccess {
}
