package app.analytics;

import android.content.Context;

import javax.annotation.Nullable;
import supplier.Supplier;

/** What the flags read from: the application context and the hermetic overrides, if any. */
public abstract class AbstractFlagsContext {
    public abstract Context getContext();

    @Nullable
    public abstract Supplier<Optional<FileOverrides>> getHermeticFileOverrides();
}
