/*
 * Exposes a BooleanFlag through the shared static INSTANCE: getBooleanValue calls get(), which
 * asks the provider stored at construction for a value and casts it to BooleanFlag.
 */
package app.analytics;

import supplier.Supplier;

public final class BooleanFlagHolder implements Supplier {

  public static BooleanFlagHolder INSTANCE = new BooleanFlagHolder();
  public static boolean getBooleanValue() {
    return ((BooleanFlag) INSTANCE.get()).getBoolean();
  }

  @Override
  public final Object get() {
    return (BooleanFlag) provider.get();
  }

  public final Supplier<BooleanFlag> provider;

  public BooleanFlagHolder(Supplier<BooleanFlag> provider) {
    this.provider = Wrappers.ensureSerializable(provider);
  }

  public BooleanFlagHolder() {
    // The no-arg constructor wraps a new BooleanFlagImpl as the provider, and INSTANCE is built
    // this way.
    this(Wrappers.of(new BooleanFlagImpl()));
  }
}
