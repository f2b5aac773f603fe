/*
 * Content observer that bumps PhenotypeFlag's generation on every change notification, regardless
 * of selfChange.
 */
package app.analytics;

import android.database.ContentObserver;
import android.os.Handler;

public final class SettingsChangeObserver extends ContentObserver
{
    public SettingsChangeObserver(FlagRegistry settingsHolder, Handler handler)
    {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange)
    {
        PhenotypeFlag.incrementGeneration();
    }
}
