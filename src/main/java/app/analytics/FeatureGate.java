package app.analytics;

/** A feature switch compiled into this build of the measurement library: on. */
public final class FeatureGate {
    private FeatureGate() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
