/*
 * Supplies a BooleanFlag through a wrapped Supplier, by default one backed by MeasurementFlags.
 * The static isEnabledValue reads the flag through the shared INSTANCE on every call.
 */
package app.analytics;

import supplier.Supplier;

public final class ConfigSupplier implements Supplier<BooleanFlag> {

  public final Supplier<BooleanFlag> supplier;

  public ConfigSupplier(Supplier<BooleanFlag> supplier) {
    this.supplier = Wrappers.ensureSerializable(supplier);
  }

  public ConfigSupplier() {
    this(Wrappers.of(new MeasurementFlags()));
  }

  @Override
  public final BooleanFlag get() {
    return supplier.get();
  }

  /**
   * The field is not final, so reassigning it changes what isEnabledValue reads.
   */
  public static ConfigSupplier INSTANCE = new ConfigSupplier();

  public static boolean isEnabledValue() {
    return INSTANCE.get().getBoolean();
  }
}
