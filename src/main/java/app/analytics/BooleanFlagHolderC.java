/*
 * Exposes a ToggleFlag through the shared static INSTANCE: getEnabled calls get(), which asks the
 * provider stored at construction for a value and casts it to ToggleFlag.
 */
package app.analytics;

import supplier.Supplier;

public final class BooleanFlagHolderC implements Supplier {

  public static BooleanFlagHolderC INSTANCE = new BooleanFlagHolderC();
  public static boolean getEnabled() {
    return ((ToggleFlag) INSTANCE.get()).isEnabled();
  }

  @Override
  public final Object get() {
    return (ToggleFlag) provider.get();
  }

  public final Supplier<ToggleFlag> provider;

  public BooleanFlagHolderC(Supplier<ToggleFlag> provider) {
    this.provider = Wrappers.ensureSerializable(provider);
  }

  public BooleanFlagHolderC() {
    // The no-arg constructor wraps a new ToggleFlagImpl as the provider, and INSTANCE is built
    // this way.
    this(Wrappers.of(new ToggleFlagImpl()));
  }
}
