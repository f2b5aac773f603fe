package app.analytics;

import android.net.Uri;

/** Hermetic flag overrides: when present, they alone give the flags' values (null: the flag's default). */
public interface FileOverrides {
    String lookup(Uri source, String packageName, String prefix, String name);
}
