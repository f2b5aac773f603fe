/*
 * Holds a process-wide supplier of FeatureFlagSource and answers four static flag queries by
 * fetching the source from the shared instance and asking it. The default instance wraps a
 * DefaultFeatureFlagSource. The one-argument constructor stores its supplier after passing it
 * through Wrappers.ensureSerializable.
 */
package app.analytics;

import supplier.Supplier;

public final class FlagProvider2 implements Supplier {

    public static FlagProvider2 instance = new FlagProvider2();
    public final Supplier<FeatureFlagSource> provider;

    public FlagProvider2(Supplier<FeatureFlagSource> provider) {
        this.provider = Wrappers.ensureSerializable(provider);
    }

    public static boolean cacheEnabled() {
        return ((FeatureFlagSource) instance.get()).isCacheEnabled();
    }

    public static boolean attributionEnabled() {
        return ((FeatureFlagSource) instance.get()).isAttributionEnabled();
    }

    public static boolean referrerEnabled() {
        return ((FeatureFlagSource) instance.get()).isReferrerEnabled();
    }

    public static boolean ttlEnabled() {
        return ((FeatureFlagSource) instance.get()).isTtlEnabled();
    }

    @Override
    public final Object get() {
        return (FeatureFlagSource) provider.get();
    }

    public FlagProvider2() {
        this(Wrappers.of(new DefaultFeatureFlagSource()));
    }
}
