/*
 * Supplies FlagValue objects through a wrapped Supplier, by default one backed by FlagDefaults.
 * isEnabledA and isEnabledB each go through INSTANCE.get() on every call.
 */
package app.analytics;

import supplier.Supplier;

public final class FlagSupplier implements Supplier<FlagValue> {

  public final Supplier<FlagValue> supplier;

  public FlagSupplier(Supplier<FlagValue> supplier) {
    this.supplier = Wrappers.ensureSerializable(supplier);
  }

  public FlagSupplier() {
    this(Wrappers.of(new FlagDefaults()));
  }

  @Override
  public final FlagValue get() {
    return this.supplier.get();
  }

  /**
   * The field is not final, so replacing it changes what both static readers see.
   */
  public static FlagSupplier INSTANCE = new FlagSupplier();

  public static boolean isEnabledA() {
    return INSTANCE.get().getBooleanA();
  }

  public static boolean isEnabledB() {
    return INSTANCE.get().getBooleanB();
  }
}
