package app.measurement;

import android.os.Bundle;

/** Listens to the events the measurement module logs. */
public interface EventName {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
