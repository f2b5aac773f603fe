package app.measurement;

/** Switches the engine's collection on or off, on the worker thread. */
public final class ConfigManager extends AppComponentBase {
    public ConfigManager(AppContext host) {
        super(host);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    public final void setMeasurementEnabled(boolean enabled) {
        getExecutor().postWorkerTask(new SetFlagRunnable(this, enabled));
    }

    public static PreferenceStore getConfig(ConfigManager manager) {
        return manager.getConfig();
    }
}
