package app.analytics;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;

/** Whether a flag content provider is installed on this device. */
public final class ProviderChecks {
    public static boolean isAvailable(Context context, Uri uri) {
        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
        if (client == null) {
            return false;
        }
        client.close();
        return true;
    }
}
