package app.analytics;

/** A feature switch compiled into this build of the measurement library: on. */
public final class Flags {
    public static boolean isEnabled() {
        return true;
    }
}
