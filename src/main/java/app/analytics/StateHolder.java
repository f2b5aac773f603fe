package app.analytics;

import android.content.Context;

/** Finds the hermetic flag overrides of a context. This build ships none, so the flags read their sources. */
public final class StateHolder {
    public static final Optional<FileOverrides> NONE = new Optional<FileOverrides>() {
        @Override
        public boolean isPresent() {
            return false;
        }

        @Override
        public FileOverrides get() {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }
    };

    public static Optional<FileOverrides> forContext(Context context) {
        return NONE;
    }
}
