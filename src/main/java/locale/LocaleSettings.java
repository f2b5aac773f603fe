/*
 * Sets a language and country as both the JVM default locale and the locale of the given context's
 * resources.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the app's language.
 */
public class LocaleSettings {
    public static void apply(Context context, String language, String country) {
        Locale locale = new Locale(language, country);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // This applies the new locale to these Resources, while the Locale.setDefault call above
        // affects code that formats with the default locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
