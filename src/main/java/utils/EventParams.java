package utils;

import android.content.Context;

import java.util.Locale;

/**
 * The page's languageName: the app's language in English, e.g. "Arabic" or "English".
 */
public class EventParams {
    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getDisplayLanguage(Locale.ENGLISH);
    }
}
