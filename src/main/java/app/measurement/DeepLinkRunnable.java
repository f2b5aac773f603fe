/*
 * Defers a call to UriHandler.handle. The handler, data flag, Uri, activity and url are captured
 * at construction and passed unchanged to whichever thread runs this runnable.
 */
package app.measurement;

import android.net.Uri;

public final class DeepLinkRunnable implements Runnable {
    public final UriHandler analytics;
    public final boolean hasData;
    public final Uri uri;
    public final String activity;
    public final String url;

    public DeepLinkRunnable(UriHandler analytics, boolean hasData, Uri uri, String activity, String url) {
        this.analytics = analytics;
        this.hasData = hasData;
        this.uri = uri;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        UriHandler.handle(analytics, hasData, uri, activity, url);
    }
}
