package app.analytics;

public final class MeasurementFlags2 implements InstanceIdFlagSource {
  public static final ConfigFlag<Boolean> INSTANCE_ID_DISABLED =
      new FlagFactory(FlagUris.getUri("com.google.android.gms.measurement"))
          .createFlag("measurement.integration.disable_firebase_instance_id", false);

  @Override
  public final boolean isSupported() {
    return true;
  }

  @Override
  public final boolean isInstanceIdDisabled() {
    return (boolean) INSTANCE_ID_DISABLED.get();
  }
}
