package app.measurement;

/** A part of the measurement engine, initialized once by its AppContext before it is used. */
public abstract class AppComponentBase extends ServiceAccessor {
    public boolean initialized;

    public AppComponentBase(AppContext host) {
        super(host);
    }

    /** The component's own initialization, run once by initializeComponent(). */
    public abstract boolean onInitialize();

    public final boolean isInitialized() {
        return initialized;
    }

    /** Throws while the component is not initialized. */
    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initializeComponent() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        initialized = true;
    }
}
