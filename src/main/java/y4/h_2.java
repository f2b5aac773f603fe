package y4;

import android.content.Context;

/**
 * Tells whether a calling uid belongs to Google Play services.
 */
public final class h_2 {

    private h_2() {
    }

    /** True when the uid's packages include com.google.android.gms. */
    public static boolean goto_(Context context, int uid) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages != null) {
            for (String name : packages) {
                if ("com.google.android.gms".equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
