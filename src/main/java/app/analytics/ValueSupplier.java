/*
 * Static access to a BooleanFlagSource, supplied by default from a ReferrerLoggingFlag wrapped by
 * Wrappers.
 */
package app.analytics;

import supplier.Supplier;

public final class ValueSupplier implements Supplier<BooleanFlagSource> {
    /**
     * isEnabled reads this field on each call, so replacing it changes the result.
     */
    public static ValueSupplier instance = new ValueSupplier();
    public final Supplier<BooleanFlagSource> delegate;

    public ValueSupplier() {
        this(Wrappers.of(new ReferrerLoggingFlag()));
    }
    public ValueSupplier(Supplier<BooleanFlagSource> delegate) {
        this.delegate = Wrappers.ensureSerializable(delegate);
    }
    public static boolean isEnabled() {
        return instance.get().isEnabled();
    }

    @Override
    public final BooleanFlagSource get() {
        return delegate.get();
    }
}
