/*
 * Helpers that build Supplier instances, one returning a fixed object and one adding memoization.
 */
package app.analytics;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import supplier.InstanceSupplier;
import supplier.Supplier;

public final class Wrappers {
    public static <T> Supplier<T> of(@NullableDecl T object) {
        // The object may be null, as the annotation allows.
        return new InstanceSupplier<>(object);
    }
    // Wraps the delegate in a memoizing supplier unless it already is one
    public static <T> Supplier<T> ensureSerializable(Supplier<T> delegate) {
        // Delegates already of either memoizing type come back unchanged, which avoids double
        // wrapping; Serializable delegates get MemoizingSupplier2, and every other delegate gets
        // MemoizingSupplier.
        if (delegate instanceof MemoizingSupplier || delegate instanceof MemoizingSupplier2) {
            return delegate;
        } else if (delegate instanceof Serializable) {
            return new MemoizingSupplier2<>(delegate);
        } else {
            return new MemoizingSupplier<>(delegate);
        }
    }
}
