/*
 * Deprecated aliases that forward to PlayServicesUtils, including the client version constant, so
 * older callers keep compiling.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

public final class PlayServicesCompat extends PlayServicesUtils {
    @Deprecated
    public static final int BASE_VERSION = PlayServicesUtils.CLIENT_VERSION;

    @Deprecated
    public static int getErrorCodeCompat(Context context, int i) {
        // Same result as calling getErrorCode directly.
        return getErrorCode(context, i);
    }

    public static Context getContext(Context context) {
        return PlayServicesUtils.getContext(context);
    }

    public static Resources getResources(Context context) {
        return PlayServicesUtils.getResources(context);
    }
}
