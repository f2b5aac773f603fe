/*
 * Robolectric tests cover two flag readers, with test content providers registered under the
 * phenotype and gservices authorities. For the measurement flags, a phenotype value wins over
 * gservices and gservices wins over the built-in default, unless a gservices bypass key makes the
 * flag skip phenotype. For the proto flag, a configured preference file is read first; otherwise
 * the provider wins, and gservices is read only after its read permission is granted.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import app.proto.FlagConfig;
import app.proto.GservicesQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.FlagValuesProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhenotypeFlagTest {
    static final String KEY = "measurement.validation.internal_limits_internal_event_params";

    @Test
    public void measurementFlagReadsProviderThenGservicesThenDefault() {
        // Both providers are registered before init, so the flags can reach them.
        FlagValuesProvider phenotype = Robolectric.setupContentProvider(FlagValuesProvider.class, "com.google.android.gms.phenotype");
        FlagValuesProvider gservices = Robolectric.setupContentProvider(FlagValuesProvider.class, "com.google.android.gsf.gservices");
        PhenotypeFlag.init(RuntimeEnvironment.getApplication());
        // With both providers empty, defaults apply: false, and seven days in milliseconds
        // (604800000).
        assertFalse(MeasurementFlags.FLAG.get());
        assertEquals(7 * 24 * 60 * 60 * 1000L, (long) AttributionFlags.attributionCacheTtl.get());
        FlagFactory measurement = new FlagFactory(PhenotypeUri.getUri("com.google.android.gms.measurement"));
        assertEquals(0.5, PhenotypeFlag.newDoubleFlag(measurement, "measurement.test.sample_rate", 0.5, true).get(), 0);

        gservices.put(GservicesQuery.CONTENT_URI, KEY, "true");
        // Phenotype is still empty, so the gservices value true is used.
        assertTrue(new MeasurementFlags().getBoolean());

        phenotype.put(PhenotypeUri.getUri("com.google.android.gms.measurement"), KEY, "false");
        phenotype.put(PhenotypeUri.getUri("com.google.android.gms.measurement"), "measurement.sdk.attribution.cache.ttl", "5");
        // The phenotype values false and 5 now override gservices and the defaults.
        assertFalse(MeasurementFlags.FLAG.get());
        assertEquals(5L, (long) AttributionFlags.attributionCacheTtl.get());

        gservices.put(GservicesQuery.CONTENT_URI, "gms:phenotype:phenotype_flag:debug_bypass_phenotype", "1");
        // The bypass key makes the flag ignore phenotype, so the gservices value true comes back.
        assertTrue(MeasurementFlags.FLAG.get());
    }

    @Test
    public void protoFlagReadsPreferencesOrProviderThenGservicesThenDefault() {
        Application application = RuntimeEnvironment.getApplication();
        // Clears the static appContext before initializing with this test's application.
        app.proto.PhenotypeFlag.appContext = null;
        app.proto.PhenotypeFlag.initialize(application);
        app.proto.PhenotypeFlag<Boolean> fromPrefs =
                app.proto.PhenotypeFlag.booleanFlag(new FlagConfig("flags", null, "g:", "", false, false), "on", true);
        // Nothing is stored in the "flags" preferences yet, so the default true applies.
        assertTrue(fromPrefs.getValue());
        // commit() writes synchronously, so the next read sees false.
        application.getSharedPreferences("flags", Context.MODE_PRIVATE).edit().putBoolean("on", false).commit();
        assertFalse(fromPrefs.getValue());

        FlagValuesProvider phenotype = Robolectric.setupContentProvider(FlagValuesProvider.class, "com.google.android.gms.phenotype");
        FlagValuesProvider gservices = Robolectric.setupContentProvider(FlagValuesProvider.class, "com.google.android.gsf.gservices");
        app.proto.PhenotypeFlag<String> fromProvider = app.proto.PhenotypeFlag.stringFlag(
                new FlagConfig(null, PhenotypeUri.getUri("app"), "g:", "", false, false), "name", "none");
        // The gservices key is the "g:" prefix followed by the flag name.
        gservices.put(GservicesQuery.CONTENT_URI, "g:name", "gservices");
        // Without the read permission, the gservices value is ignored and the default "none" is
        // returned.
        assertEquals("none", fromProvider.getValue());
        shadowOf(application).grantPermissions("com.google.android.providers.gsf.permission.READ_GSERVICES");
        // Clearing the stored permission result makes the next read check the new grant.
        app.proto.PhenotypeFlag.gservicesPermission = null;
        assertEquals("gservices", fromProvider.getValue());
        phenotype.put(PhenotypeUri.getUri("app"), "name", "phenotype");
        // The phenotype provider's value overrides gservices.
        assertEquals("phenotype", fromProvider.getValue());
    }
}
