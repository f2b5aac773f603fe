/*
 * Exposes one boolean phenotype flag under the measurement namespace, defaulting to false, through
 * the FileLockStateFlagSource interface.
 */
package app.analytics;

public final class FileLockStateFlag implements FileLockStateFlagSource {
    public static final PhenotypeFlag<Boolean> fileLockStateCheck = new FlagFactory(PhenotypeUri.getUri("com.google.android.gms.measurement")).newBooleanFlag("measurement.upload.file_lock_state_check", false);

    @Override
    public final boolean get() {
        return fileLockStateCheck.get().booleanValue();
    }
}
