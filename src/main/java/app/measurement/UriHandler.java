package app.measurement;

import android.net.Uri;

/** Hands a deep link to the app: the last one is kept in the engine's preferences under "deeplink". */
public final class UriHandler extends AppComponentBase {
    public UriHandler(AppContext host) {
        super(host);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    /** The last deep link delivered, or null. */
    public final String getDeepLink() {
        return getConfig().getPreferences().getString("deeplink", null);
    }

    public static void handle(UriHandler handler, boolean hasData, Uri uri, String activity, String url) {
        if (!hasData || uri == null) {
            return;
        }
        handler.getConfig().getPreferences().edit().putString("deeplink", url).apply();
        handler.getLogger().getDebugLogger().info("Deep link delivered", url);
    }
}
