/*
 * Supplies MeasurementFlags through a supplier passed through Wrappers.ensureSerializable, by
 * default one built from MeasurementFlagsImpl. isEnabled and isAllowed read through the eagerly
 * created shared instance on every call, so replacing instance changes what they report.
 */
package app.analytics;

import supplier.Supplier;

public final class FlagSupplier2 implements Supplier<MeasurementFlags> {

   public final Supplier<MeasurementFlags> supplier;
   public static FlagSupplier2 instance = new FlagSupplier2();

    public FlagSupplier2() {
        this(Wrappers.of(new MeasurementFlagsImpl()));
    }

    public FlagSupplier2(Supplier<MeasurementFlags> supplier) {
        this.supplier = Wrappers.ensureSerializable(supplier);
    }

    @Override
    public final MeasurementFlags get() {
        return supplier.get();
    }

    public static boolean isEnabled() {
        return instance.get().isEnabled();
    }

    public static boolean isAllowed() {
        return instance.get().isAllowed();
    }
}
