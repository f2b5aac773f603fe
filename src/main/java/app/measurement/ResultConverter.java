package app.measurement;

/** Value checks of the measurement engine. */
public final class ResultConverter {
    public static boolean safeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
