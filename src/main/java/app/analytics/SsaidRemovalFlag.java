/*
 * Availability flag that always reports available and reads SSAID removal from a phenotype flag
 * that defaults to true and is created at class load.
 */
package app.analytics;

public final class SsaidRemovalFlag implements AvailabilityFlag {

    public static final PhenotypeFlag<Boolean> ssaidFlag;

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final boolean isRemovalEnabled() {
        return ssaidFlag.get().booleanValue();
    }

    static {
        FlagFactory factory = new FlagFactory(PhenotypeUri.getUri("com.google.android.gms.measurement"));

        ssaidFlag = factory.newBooleanFlag("measurement.service.ssaid_removal", true);

        // Registers the long flag; its value is not kept here.
        factory.newLongFlag("measurement.id.ssaid_removal", 0L);
    }
}
