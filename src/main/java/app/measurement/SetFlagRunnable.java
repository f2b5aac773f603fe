/*
 * When run, sets the enabled state of the manager's config to the value captured at construction.
 */
package app.measurement;

public final class SetFlagRunnable implements Runnable {
    public final ConfigManager manager;
    public final boolean enabled;

    public SetFlagRunnable(ConfigManager manager, boolean enabled) {
        this.manager = manager;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        ConfigManager.getConfig(this.manager).setEnabled(this.enabled);
    }
}
