/*
 * Wraps a Supplier so its delegate runs only until it first returns: that caller caches the value
 * and later calls return it without taking the lock. toString shows the delegate before the first
 * successful get and the cached value after it.
 */
package app.analytics;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import supplier.Supplier;

public final class MemoizingSupplier<T> implements Supplier<T> {
    public volatile Supplier<T> delegate;
    /**
     * volatile so the unlocked fast path sees value, which is written before this flag is set.
     */
    public volatile boolean initialized;
    @NullableDecl
    public T value;

    public MemoizingSupplier(final Supplier<T> supplier) {
        this.delegate = Checks.checkNotNull(supplier);
    }

    @Override
    public final T get() {
        if (!this.initialized) {
            // The second check under the lock stops two threads that both missed the fast path
            // from calling the delegate twice; if the delegate throws, initialized stays false and
            // a later call retries.
            synchronized (this) {
                if (!this.initialized) {
                    final T value = this.delegate.get();
                    this.value = value;
                    this.initialized = true;
                    // The delegate is no longer needed once the value is cached.
                    this.delegate = null;
                    return value;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object delegate = this.delegate;
        // A null delegate means the value is already cached; after get returned 5 this prints
        // Suppliers.memoize(<supplier that returned 5>).
        if (delegate == null) {
            final String valueOf = String.valueOf(this.value);
            final StringBuilder sb = new StringBuilder(25 + valueOf.length());
            sb.append("<supplier that returned ");
            sb.append(valueOf);
            sb.append(">");
            delegate = sb.toString();
        }
        final String valueOf2 = String.valueOf(delegate);
        final StringBuilder sb2 = new StringBuilder(19 + valueOf2.length());
        sb2.append("Suppliers.memoize(");
        sb2.append(valueOf2);
        sb2.append(")");
        return sb2.toString();
    }
}
