package app.measurement;

/** The measurement engine's feature switches, read from the experiment flags. */
public class AppSettings {
    /** Whether the flag is on. */
    public boolean isEnabled(FlagCache<Boolean> flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }

    /** Whether the feature is on for the app; an app follows the flag's value. */
    public boolean isFeatureEnabledForApp(String appId, FlagCache<Boolean> flag) {
        return isEnabled(flag);
    }
}
