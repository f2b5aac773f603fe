/*
 * Boolean flag source backed by a phenotype flag created at class load with a default of true;
 * isEnabled reads the flag's current value on each call.
 */
package app.analytics;

public final class ReferrerLoggingFlag implements BooleanFlagSource {

   public static final PhenotypeFlag<Boolean> loggingFlag;

    @Override
    public final boolean isEnabled() {
        return loggingFlag.get().booleanValue();
    }

    static {
        FlagFactory factory =
                new FlagFactory(PhenotypeUri.getUri("com.google.android.gms.measurement"));

        loggingFlag =
                factory.newBooleanFlag("measurement.referrer.enable_logging_install_referrer_cmp_from_apk", true);
    }
}
