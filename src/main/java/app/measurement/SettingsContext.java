package app.measurement;

import android.content.Context;

import app.util2.Clock;

/** What a part of the measurement engine reaches through its host. */
public interface SettingsContext {
    Context getContext();

    Clock getClock();

    TaskExecutor getExecutor();

    Logger getLogger();

    AppStorage getStorage();
}
