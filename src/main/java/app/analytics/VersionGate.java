package app.analytics;

/** A feature switch compiled into this build of the measurement library: on. */
public final class VersionGate {
    public static boolean isEnabled() {
        return true;
    }
}
