package app.measurement;

import java.util.concurrent.atomic.AtomicBoolean;

/** The measurement engine's audience session: the owner of the filter states, with the flag config they read. */
public class Session {
    private final AppSettings config;
    /** Set when the app goes to the background while the background flag is on. */
    public final AtomicBoolean foregroundFlag = new AtomicBoolean();

    public Session(AppSettings config) {
        this.config = config;
    }

    public AppSettings getConfig() {
        return config;
    }
}
