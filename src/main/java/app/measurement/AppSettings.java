package app.measurement;

/** The measurement engine's feature switches, read from the experiment flags. */
public class AppSettings {
    /** The address the engine posts its stored events to; no upload while it is not set. */
    public volatile String uploadUrl;
    /** The address the engine asks for the deferred deep link; no fetch while it is not set. */
    public volatile String deepLinkUrl;
    /** Whether the flag is on. */
    public boolean isEnabled(FlagCache<Boolean> flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }

    /** Whether the feature is on for the app; an app follows the flag's value. */
    public boolean isFeatureEnabledForApp(String appId, FlagCache<Boolean> flag) {
        return isEnabled(flag);
    }
}
