/*
 * Exposes a LongFlag through the shared static INSTANCE: getLongValue calls get(), which asks the
 * provider stored at construction for a value, casts it to LongFlag and reads its long.
 */
package app.analytics;

import supplier.Supplier;

public final class LongFlagHolder implements Supplier {

  public static LongFlagHolder INSTANCE = new LongFlagHolder();
  public static long getLongValue() {
    return ((LongFlag) INSTANCE.get()).getValue();
  }


  @Override
  public final Object get() {
    return (LongFlag) provider.get();
  }

  public final Supplier<LongFlag> provider;

  public LongFlagHolder(Supplier<LongFlag> provider) {
    this.provider = Wrappers.ensureSerializable(provider);
  }

  public LongFlagHolder() {
    // The no-arg constructor wraps a new LongFlagImpl as the provider, and INSTANCE is built this
    // way.
    this(Wrappers.of(new LongFlagImpl()));
  }
}
