package app.measurement;

/** The measurement engine's audience session: the owner of the filter states, with the flag config they read. */
public class Session {
    private final AppSettings config;

    public Session(AppSettings config) {
        this.config = config;
    }

    public AppSettings getConfig() {
        return config;
    }
}
