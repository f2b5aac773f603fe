/*
 * Static null guards; every public check ends in checkNotNull, so each throws NullPointerException
 * with the message "<name> must not be null".
 */
package util;

/**
 * Null checks in the style of Kotlin's Intrinsics: each throws NullPointerException naming the value.
 */
public final class Checks {

    /**
     * Private constructor: static use only.
     */
    private Checks() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNull(value, name);
    }

    public static void checkValueNotNull(Object value, String name) {
        checkNotNull(value, name);
    }

    public static void notNull(Object value, String name) {
        checkNotNull(value, name);
    }

    /**
     * Throws every time, with no message.
     */
    public static void throwNpe() {
        throw new NullPointerException();
    }
}
