/*
 * Reports instance-ID support as always available, and reads the instance-ID disable switch from a
 * boolean Phenotype flag that defaults to false.
 */
package app.analytics;

public final class MeasurementFlags2 implements InstanceIdFlagSource {
  public static final PhenotypeFlag<Boolean> INSTANCE_ID_DISABLED =
      new FlagFactory(PhenotypeUri.getUri("com.google.android.gms.measurement"))
          .newBooleanFlag("measurement.integration.disable_firebase_instance_id", false);

  @Override
  public final boolean isSupported() {
    return true;
  }

  @Override
  public final boolean isInstanceIdDisabled() {
    // The flag value is unboxed on every call, so each call reads the flag anew.
    return (boolean) INSTANCE_ID_DISABLED.get();
  }
}
