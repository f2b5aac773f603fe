/*
 * Wraps a Provider and caches the first value it returns. The delegate is then dropped, and later
 * get calls return the cached value.
 */
package supplier;

import javax.inject.Provider;

public final class MemoizedSupplier<T> implements Provider<T> {

    /**
     * Sentinel that marks no value yet, distinct from any value the delegate returns, including
     * null.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> delegate;

    public MemoizedSupplier(final Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <P extends Provider<T>, T> Provider<T> memoize(final P delegate) {
        // MemoizedSupplier and InstanceSupplier instances already return one instance, so they are
        // returned unwrapped and memoizing twice adds no layer.
        if (delegate instanceof MemoizedSupplier
                || delegate instanceof InstanceSupplier) {
            return delegate;
        } else {
            return new MemoizedSupplier<T>(Preconditions.nonNullSupplier(delegate));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object object = this.instance;
        if (object == UNINITIALIZED) {
            final Provider<T> provider = this.delegate;
            // A null delegate means an earlier call already stored the value and cleared the
            // delegate, so the value is re-read from instance.
            if (provider == null)
                return (T) this.instance;
            object = provider.get();
            // The value is written before the delegate is cleared, so through the volatile fields
            // a caller that sees a null delegate also sees the stored value.
            this.instance = object;
            this.delegate = null;
        }
        return (T) object;
    }

}
