package app.measurement;

/** The measurement engine's audience session: the owner of the filter states, with the flag config they read. */
public class Session {
    private final FeatureConfig config;

    public Session(FeatureConfig config) {
        this.config = config;
    }

    public FeatureConfig getConfig() {
        return config;
    }
}
