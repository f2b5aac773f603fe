/*
 * Exposes a BooleanFlagSource2 through the shared static INSTANCE. Both static getters call get(),
 * which asks the provider stored at construction for a value and casts it. Each getter then reads
 * one of the interface's two boolean methods, so every call reaches the provider again.
 */
package app.analytics;

import supplier.Supplier;

public final class BooleanFlagHolderB implements Supplier {

  public static BooleanFlagHolderB INSTANCE = new BooleanFlagHolderB();
  public static boolean getIsEnabledAlt() {
    return ((BooleanFlagSource2) INSTANCE.get()).isDisabled();
  }
  public static boolean getEnabled() {
    return ((BooleanFlagSource2) INSTANCE.get()).isEnabled();
  }

  @Override
  public final Object get() {
    return (BooleanFlagSource2) provider.get();
  }

  public final Supplier<BooleanFlagSource2> provider;

  public BooleanFlagHolderB(Supplier<BooleanFlagSource2> provider) {
    this.provider = Wrappers.ensureSerializable(provider);
  }

  public BooleanFlagHolderB() {
    // The no-arg constructor wraps a new BooleanFlagSource2Impl as the provider, and INSTANCE is
    // built this way.
    this(Wrappers.of(new BooleanFlagSource2Impl()));
  }
}
