package app.analytics;

import supplier.Supplier;

public final class ConfigSupplier implements Supplier<ConfigValue> {

  public final Supplier<ConfigValue> supplier;

  public ConfigSupplier(Supplier<ConfigValue> supplier) {
    this.supplier = Wrappers.ensureSerializable(supplier);
  }

  public ConfigSupplier() {
    this(Wrappers.of(new ConfigDefaults()));
  }

  @Override
  public final ConfigValue get() {
    return supplier.get();
  }

  public static ConfigSupplier INSTANCE = new ConfigSupplier();

  public static boolean isEnabledValue() {
    return INSTANCE.get().getBoolean();
  }
}
