/*
 * Reads a boolean flag built through FlagFactory for internal event parameter limits, with a
 * default of false, on every getBoolean call.
 */
package app.analytics;

public final class MeasurementFlags implements BooleanFlag {

  public static final PhenotypeFlag<Boolean> FLAG =
    (new FlagFactory(PhenotypeUri.getUri("com.google.android.gms.measurement")))
      .newBooleanFlag("measurement.validation.internal_limits_internal_event_params", false);

  @Override
  public final boolean getBoolean() {
    return FLAG.get().booleanValue();
  }
}
