/*
 * Drives the measurement service under Robolectric in three ways: raw binder transactions with
 * hand-written parcels, direct calls on the service implementation, and the engine binding to the
 * service through the shadowed application. Results are checked by reading the engine's storage.
 * Every storage query is submitted to the engine's worker thread, because storage refuses callers
 * on other threads. Tests reach the engine either through AppContext.getInstance or through the
 * service's engine field.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import app.drawable.BinderParcels;
import com.google.android.gms.measurement.AppMeasurementService;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasurementServiceTest {
    /**
     * Interface token written at the start of each hand-built parcel, before any arguments.
     */
    static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";

    /**
     * App identity sent with calls; its package name is the key the storage queries and property
     * lookups below use.
     */
    static AppInfo appInfo() {
        return new AppInfo("com.example.app", null, "1:gmp", 0L, "1.0", 0L, 0L, "installer", true, true, "de", 0L, 0L, 1,
                false, true, false, "Example", Boolean.TRUE, 0L, null, "de", "de-DE");
    }

    /**
     * Sends one transaction and fails the test if the binder reports the code as unhandled.
     * readException rethrows any exception the service wrote into the reply, so a failure on the
     * service side surfaces here.
     */
    static Parcel call(IBinder binder, int code, Parcel data) throws Exception {
        Parcel reply = Parcel.obtain();
        assertTrue(binder.transact(code, data, reply, 0));
        reply.readException();
        return reply;
    }

    @Test
    public void eventAndUserPropertySentThroughTheBinderAreStoredOnTheWorker() throws Exception {
        // onBind on a freshly created service gives the binder that the raw transactions go
        // through.
        IBinder binder = Robolectric.buildService(AppMeasurementService.class).create().get().onBind(new Intent());
        Bundle params = new Bundle();
        params.putLong("_et", 1500L);

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        // Code 1 carries an event followed by the app info, written in that order.
        BinderParcels.writeCertificate(data, new EventParcel("_e", new EventParams(params), "auto", 42L));
        BinderParcels.writeCertificate(data, appInfo());
        call(binder, 1, data);

        data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        // Code 2 carries a user property followed by the app info.
        BinderParcels.writeCertificate(data, new UserPropertyValue("plan", 43L, "gold", "app"));
        BinderParcels.writeCertificate(data, appInfo());
        call(binder, 2, data);

        data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        BinderParcels.writeCertificate(data, appInfo());
        // Code 7 takes the app info and a boolean, and replies with a typed list holding the
        // property stored by code 2.
        BinderParcels.writeBoolean(data, false);
        List<UserPropertyValue> properties = call(binder, 7, data).createTypedArrayList(UserPropertyValue.CREATOR);
        assertEquals(1, properties.size());
        assertEquals("plan", properties.get(0).name);
        assertEquals("gold", properties.get(0).value);

        AppContext engine = AppContext.getInstance(RuntimeEnvironment.getApplication());
        // Reads the stored event on the worker; its name, its _et parameter and its timestamp of
        // 42 come back as sent.
        List<EventParcel> events = engine.getExecutor().submitToWorker(
                () -> engine.getStorage().query(AppStorage.EVENT, "com.example.app", EventParcel.CREATOR)).get();
        assertEquals(1, events.size());
        assertEquals("_e", events.get(0).name);
        assertEquals(1500L, (long) events.get(0).params.getLong("_et"));
        assertEquals(42L, events.get(0).timestamp);

        data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        // An unknown code makes transact return false instead of throwing.
        assertFalse(binder.transact(99, data, Parcel.obtain(), 0));
    }

    @Test
    public void engineBindsToItsServiceAndSendsThroughIt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        IBinder binder = Robolectric.buildService(AppMeasurementService.class).create().get().onBind(new Intent());
        ComponentName component = new ComponentName(application, "com.google.android.gms.measurement.AppMeasurementService");
        // Robolectric hands this binder to any bindService call for the component, so the engine's
        // connection reaches the service in the same process.
        shadowOf(application).setComponentNameAndServiceForBindService(component, binder);
        AppContext engine = AppContext.getInstance(application);
        new BindServiceTask(engine.analyticsService.connection).run();
        // Idling the main looper delivers the connection callback, which has to happen before
        // anything is sent through the service.
        shadowOf(Looper.getMainLooper()).idle();

        Bundle defaults = new Bundle();
        defaults.putString("currency", "EUR");
        // Running the runnable directly sends the default parameters through the bound service,
        // and the query below finds them stored under the app's package.
        new SendDefaultParamsRunnable(engine.analyticsService, defaults, appInfo()).run();
        List<Bundle> stored = engine.getExecutor().submitToWorker(
                () -> engine.getStorage().query(AppStorage.DEFAULT_PARAMETERS, "com.example.app", Bundle.CREATOR)).get();
        assertEquals("EUR", stored.get(0).getString("currency"));
    }

    @Test
    public void sessionFetchesTheAppsUserPropertiesThroughTheBoundService() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        MeasurementServiceImpl service = service();
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, "com.google.android.gms.measurement.AppMeasurementService"), service);
        AppContext engine = AppContext.getInstance(application);
        new BindServiceTask(engine.analyticsService.connection).run();
        shadowOf(Looper.getMainLooper()).idle();
        service.setUserProperty(new UserPropertyValue("plan", 1L, "gold", "app"), appInfo());
        // A second property with a different name shows that the lookup below picks only "plan".
        service.setUserProperty(new UserPropertyValue("tier", 2L, 3L, "app"), appInfo());

        AtomicReference<List<UserPropertyValue>> result = new AtomicReference<>();
        // Fills the reference with the app's properties named "plan".
        new ConfigRunnable(engine.deepLinks, result, "com.example.app", "app", "plan", false).run();
        assertEquals(1, result.get().size());
        assertEquals("gold", result.get().get(0).value);
    }

    @Test
    public void engineWorkRunsOnItsWorkerThreadAndStorageRefusesOtherThreads() throws Exception {
        AppContext engine = AppContext.getInstance(RuntimeEnvironment.getApplication());
        // Work submitted to the executor runs on a thread named "Measurement Worker".
        assertEquals("Measurement Worker", engine.getExecutor().submitToWorker(() -> Thread.currentThread().getName()).get());
        try {
            // Called from the test thread, storage throws IllegalStateException, which is why
            // every other query goes through submitToWorker.
            engine.getStorage().deleteApp("com.example.app");
            fail("storage ran off the worker thread");
        } catch (IllegalStateException expected) {
        }
    }

    /**
     * Each call creates a new service and returns its binder field, the implementation the tests
     * call directly.
     */
    static MeasurementServiceImpl service() {
        return Robolectric.buildService(AppMeasurementService.class).create().get().binder;
    }

    /**
     * Conditional property named vip for the app; only its value changes between calls.
     */
    static Route conditional(Object value) {
        return new Route("com.example.app", "app", new UserPropertyValue("vip", 1L, value, "app"), 0L, false, null, null, 0L, null, 0L, null);
    }

    @Test
    public void userPropertiesAreQueriedByNameAndOrigin() throws Exception {
        MeasurementServiceImpl service = service();
        service.setUserProperty(new UserPropertyValue("plan", 1L, "gold", "app"), appInfo());
        service.setUserProperty(new UserPropertyValue("tier", 2L, 3L, "auto"), appInfo());

        List<UserPropertyValue> byName = service.getUserPropertiesByName("com.example.app", "plan", null, false);
        assertEquals(1, byName.size());
        assertEquals("gold", byName.get(0).value);
        // With a null name the lookup filters by origin, so only the "auto" property comes back.
        List<UserPropertyValue> byOrigin = service.getUserProperties(null, "auto", false, appInfo());
        assertEquals(1, byOrigin.size());
        assertEquals(3L, byOrigin.get(0).value);
        // A different package sees none of the app's properties.
        assertEquals(0, service.getUserPropertiesByName("com.example.other", "plan", null, false).size());
    }

    @Test
    public void conditionalPropertyWithAValueIsStoredAndWithoutOneCleared() throws Exception {
        MeasurementServiceImpl service = service();
        service.addConditionalUserProperty(conditional("yes"));
        assertEquals("yes", service.getConditionalUserProperties("app", "vip", appInfo()).get(0).location.value);
        assertEquals(1, service.getConditionalUserPropertiesByOrigin("com.example.app", "app", null).size());
        assertEquals(0, service.getConditionalUserPropertiesByOrigin("com.example.app", "auto", null).size());
        // Adding the same property with a null value removes it rather than storing null.
        service.addConditionalUserProperty(conditional(null));
        assertEquals(0, service.getConditionalUserProperties("app", null, appInfo()).size());

        // Clearing with a value leaves that value readable, while clearing with null removes the
        // entry.
        service.clearConditionalUserProperty(conditional(2L), appInfo());
        assertEquals(2L, service.getConditionalUserProperties(null, "vip", appInfo()).get(0).location.value);
        service.clearConditionalUserProperty(conditional(null), appInfo());
        assertEquals(0, service.getConditionalUserProperties(null, null, appInfo()).size());
    }

    @Test
    public void eventOfAPackageIsStoredAndResetDeletesTheAppsData() throws Exception {
        MeasurementServiceImpl service = service();
        service.setUserPropertyEvent(new EventParcel("_s", new EventParams(new Bundle()), "auto", 5L), "com.example.app", "auto");
        service.setUserProperty(new UserPropertyValue("plan", 1L, "gold", "app"), appInfo());
        AppContext engine = service.engine;
        assertEquals("_s", engine.getExecutor().submitToWorker(
                () -> engine.getStorage().query(AppStorage.EVENT, "com.example.app", EventParcel.CREATOR)).get().get(0).name);

        // resetData removes both the app's stored events and its user properties.
        service.resetData(appInfo());
        assertEquals(0, engine.getExecutor().submitToWorker(
                () -> engine.getStorage().query(AppStorage.EVENT, "com.example.app", EventParcel.CREATOR)).get().size());
        assertEquals(0, service.getUserPropertiesAll(appInfo(), false).size());
    }
}
