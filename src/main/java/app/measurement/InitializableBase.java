package app.measurement;

public abstract class InitializableBase extends BaseInitializer {

    public boolean initialized;


    public InitializableBase(TaskQueue taskQueue) {
        super(taskQueue);
        // Every instance registers itself with the queue while it is being constructed.
        this.taskQueue.register(this);
    }

    /**
     * Subclass-specific initialization, run once by initialize().
     */
    public abstract boolean onInitialize();

    /**
     * Whether initialize() has completed.
     */
    public final boolean isInitialized() {
        return this.initialized;
    }

    /**
     * Throws if initialize() has not run yet.
     */
    public final void ensureInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * Runs onInitialize() once; throws if called a second time.
     */
    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The return value of onInitialize() is not checked.
        onInitialize();
        taskQueue.flush();
        // The flag is set only after onInitialize() and flush() both return; if either throws, the
        // object stays uninitialized and initialize() can be called again.
        initialized = true;
    }
}
