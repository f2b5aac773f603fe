/*
 * Robolectric tests cover a measurement client that forwards its work to a module. The module
 * records each call as a list with the call name first and its arguments after it. The first test
 * checks that asking for the current screen leads to an initialize call with the expected
 * parameters, and that a paused activity and a screen change then reach the module in that order.
 * The second test checks that an install referrer proxy answers a request bundle from a stored
 * referrer.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.InstallReferrerService;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasurementClientTest {
    @Test
    public void connectInitializesTheModuleThenPausesAndScreensAreForwarded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppMeasurementService client = new AppMeasurementService(app, app.getPackageName(), "1:1234:android:ab", null);
        // No screen has been set yet, so the answer is null; this first request is what leaves
        // initialize as the module's first recorded call.
        String screenClass = client.getCurrentScreenClass(5000);
        assertNull(screenClass);
        AppMeasurementDynamiteService module = (AppMeasurementDynamiteService) AppMeasurementService.getClient(client);
        List<Object> initialize = module.calls.get(0);
        assertEquals("initialize", initialize.get(0));
        assertSame(app, initialize.get(1));
        // The parameters carry the fixed 31049 session value, the package name in
        // lastExplicitSetProperty and the app id given to the constructor.
        InitializationParams params = (InitializationParams) initialize.get(2);
        assertEquals(31049L, params.minimumSessionDuration);
        assertEquals(app.getPackageName(), params.lastExplicitSetProperty);
        assertEquals("1:1234:android:ab", params.pairedAppId);

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.pause();
        client.setCurrentScreen(controller.get(), "Map", "MapActivity");
        assertEquals("MapActivity", client.getCurrentScreenClass(5000));
        List<List<Object>> calls = module.calls;
        // Record 2 is the pause forwarded for the activity; record 1 is not checked.
        assertEquals("onActivityPaused", calls.get(2).get(0));
        assertSame(controller.get(), calls.get(2).get(1));
        // Element 1 of the record is skipped, and the name and the two screen strings are
        // compared.
        assertEquals(List.of("setCurrentScreen", "Map", "MapActivity"), List.of(calls.get(3).get(0), calls.get(3).get(2), calls.get(3).get(3)));
    }

    @Test
    public void installReferrerProxyRoundTripsTheReferrerBundle() {
        InstallReferrerService store = new InstallReferrerService();
        // The two longs are stored with the referrer; the answer's begin timestamp must be the
        // second one, 200.
        store.setReferrer("com.sharingos.guyoyo", "utm_source=poster", 100L, 200L);
        Bundle request = new Bundle();
        request.putString("package_name", "com.sharingos.guyoyo");
        Bundle answer = new InstallReferrerProxy(store).processBundle(request);
        assertEquals("utm_source=poster", answer.getString("install_referrer"));
        assertEquals(200L, answer.getLong("install_begin_timestamp_seconds"));
        // The proxy hands the caller's request bundle to the store, which keeps it in requests.
        assertEquals("com.sharingos.guyoyo", store.requests.get(0).getString("package_name"));
    }
}
