package account.service;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents that install, update or enable a package.
 */
public final class PlayStoreIntents {

    /** The store page of the package; the user agent tells the store who sent the user. */
    public static Intent getRedirectIntent(String packageName, String userAgent) {
        Uri uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName)
                .appendQueryParameter("pcampaignid", userAgent).build();
        return new Intent(Intent.ACTION_VIEW, uri).setPackage("com.android.vending")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    }

    /** The watch's own update screen. */
    public static Intent getWearIntent() {
        return new Intent("com.google.android.clockwork.home.UPDATE_ANDROID_WEAR_ACTION").setPackage("com.google.android.wearable.app");
    }

    /** The system page of an installed package, where it is enabled again. */
    public static Intent getMarketIntent(String packageName) {
        return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, null));
    }
}
