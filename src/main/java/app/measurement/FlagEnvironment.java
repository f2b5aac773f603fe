package app.measurement;

import android.content.Context;

/** The context the measurement engine runs in; until it is set, every flag keeps its default. */
public final class FlagEnvironment {
    public static volatile Context current;

    private FlagEnvironment() {
    }
}
