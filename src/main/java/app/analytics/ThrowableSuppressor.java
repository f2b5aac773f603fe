/*
 * Records suppressed exceptions in a ThrowableReferenceCache rather than on the Throwable itself.
 * addSuppressed rejects self suppression and a null suppressed exception, then appends to the list
 * the cache returns for the primary.
 */
package app.analytics;

import java.util.Objects;

public final class ThrowableSuppressor extends SuppressionStrategy {
    public final ThrowableReferenceCache suppressions;

    public ThrowableSuppressor() {
        super();
        this.suppressions = new ThrowableReferenceCache();
    }

    @Override
    public final void addSuppressed(final Throwable throwable, final Throwable throwable2) {
        if (throwable2 == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", throwable2);
        }
        Objects.requireNonNull(throwable2, "The suppressed exception cannot be null.");
        this.suppressions.getOrCreateSuppressionList(throwable, true).add(throwable2);
    }
}
