package app.analytics;

import supplier.Supplier;

public final class ValueSupplier implements Supplier<ReferrerFlags> {
    public static ValueSupplier instance = new ValueSupplier();
    public final Supplier<ReferrerFlags> delegate;

    public ValueSupplier() {
        this(Wrappers.of(new ReferrerLoggingFlag()));
    }
    public ValueSupplier(Supplier<ReferrerFlags> delegate) {
        this.delegate = Wrappers.ensureSerializable(delegate);
    }
    public static boolean isEnabled() {
        return instance.get().isEnabled();
    }

    @Override
    public final ReferrerFlags get() {
        return delegate.get();
    }
}
