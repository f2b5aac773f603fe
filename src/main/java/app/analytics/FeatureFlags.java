/*
 * Static access to an AvailabilityFlag, supplied by default from an SsaidRemovalFlag that is
 * wrapped by Wrappers.
 */
package app.analytics;

import supplier.Supplier;

public final class FeatureFlags implements Supplier<AvailabilityFlag> {
    /**
     * isEnabled and isSecondaryEnabled read this field on every call, so replacing it changes both
     * results.
     */
    public static FeatureFlags instance = new FeatureFlags();
    public final Supplier<AvailabilityFlag> delegate;

    public FeatureFlags() {
        this(Wrappers.of(new SsaidRemovalFlag()));
    }
    public FeatureFlags(Supplier<AvailabilityFlag> delegate) {
        // Every delegate passes through ensureSerializable, so get returns whatever that wrapper
        // yields.
        this.delegate = Wrappers.ensureSerializable(delegate);
    }
    public static boolean isSecondaryEnabled() {
        return instance.get().isRemovalEnabled();
    }
    public static boolean isEnabled() {
        return instance.get().isAvailable();
    }

    @Override
    public final AvailabilityFlag get() {
        return delegate.get();
    }
}
