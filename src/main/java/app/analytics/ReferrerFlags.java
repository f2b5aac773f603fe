/*
 * Referrer feature switches: the delayed install referrer switch is a remote flag defaulting to
 * false, while the download referrer service is reported as enabled in every case.
 */
package app.analytics;

public final class ReferrerFlags implements ReferrerFlagSource {

    public static final PhenotypeFlag<Boolean> delayedInstallReferrerEnabled;

    @Override
    public final boolean getDelayedInstallReferrerEnabled() {
        return delayedInstallReferrerEnabled.get().booleanValue();
    }

    @Override
    public final boolean isDownloadReferrerServiceEnabled()
    {
        return true;
    }

    static {
        FlagFactory factory = new FlagFactory(PhenotypeUri.getUri("com.google.android.gms.measurement"));
        delayedInstallReferrerEnabled = factory.newBooleanFlag("measurement.sdk.referrer.delayed_install_referrer_api", false);
        // Registers a second flag in the same namespace without keeping a reference to it.
        factory.newLongFlag("measurement.id.sdk.referrer.delayed_install_referrer_api", 0L);
    }
}
