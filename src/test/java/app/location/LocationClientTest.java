/*
 * Tests fused location inside Robolectric. Before each test, a PlayServicesStandIn holding a
 * LocationServiceStandIn is installed at the accepted version and wired to answer bindService for
 * the location service's start intent. Fixes are injected through the shadow LocationManager's
 * simulateLocation and reach clients once the main looper is idled. The tests cover the last
 * location through an API client, update delivery to a callback until it is removed, and a result
 * and availability passed through LocationCallbackProxy to a stub.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.d_2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.tasks.Task;
import playservices.LocationServiceStandIn;
import playservices.PlayServicesStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationClientTest {

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both fields are filled when each test instance is built, from the application Robolectric
     * set up for that test.
     */
    final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    /** Play services installed, its broker bound for the location service's start action. */
    @org.junit.Before
    public void installPlayServices() {
        PlayServicesStandIn standIn = new PlayServicesStandIn();
        // The location service is registered under LocationServiceStandIn.SERVICE_ID so the broker
        // can return it when asked.
        standIn.services.put(LocationServiceStandIn.SERVICE_ID, new LocationServiceStandIn(app));
        // At exactly VERSION, ApiAvailability reports 0, the available case.
        shadowOf(app.getPackageManager()).installPackage(PlayServicesStandIn.packageInfo(PlayServicesStandIn.VERSION));
        // Any bindService call matching this action and PlayServicesStandIn.PACKAGE is connected
        // to standIn under PlayServicesStandIn.COMPONENT.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.location.internal.GoogleLocationManagerService.START")
                        .setPackage(PlayServicesStandIn.PACKAGE),
                PlayServicesStandIn.COMPONENT, standIn);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a Location with only the provider, latitude and longitude set.
     */
    static Location fix(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void lastLocationThroughAnApiClientIsTheNewestFix() {
        d_2 client = new d_2.a_2(app).do__2(LocationServices.API).try_();
        client.case_();
        // idle() runs the posted binding work before super_ is checked.
        idle();
        assertTrue(client.super_());
        // No fix has been simulated yet, so fetch returns null.
        assertNull(LocationServices.fusedLocation.fetch(client));

        // After one fix at 52.5, 13.4, fetch returns exactly that position.
        shadowOf(locationManager).simulateLocation(fix("gps", 52.5, 13.4));
        Location last = LocationServices.fusedLocation.fetch(client);
        assertEquals(52.5, last.getLatitude(), 0.0);
        assertEquals(13.4, last.getLongitude(), 0.0);
    }

    @Test
    public void updatesReachTheCallbackUntilRemoved() {
        List<Object> heard = new ArrayList<>();
        LocationCallbackBase callback = new LocationCallbackBase() {
            @Override
            public void onLocationResult(LocationResult result) {
                heard.add(result.getLocations().get(0).getLatitude());
            }

            @Override
            public void onLocationAvailability(LocationAvailability availability) {
                heard.add(availability.isLocationAvailable());
            }
        };
        FusedLocationClient client = new FusedLocationClient(app);
        Task<Void> registered = client.requestLocationUpdates(
                new LocationRequest(100, 0L, 0L, false, Long.MAX_VALUE, Integer.MAX_VALUE, 0f, 0L), callback, Looper.getMainLooper());
        idle();
        assertTrue(registered.isSuccessful());
        shadowOf(locationManager).simulateLocation(fix("gps", 1, 2));
        idle();
        shadowOf(locationManager).simulateLocation(fix("gps", 3, 4));
        idle();
        Task<Location> last = client.getLastLocation();
        idle();
        // The newest fix, at 3, 4, is the last location, so its longitude is 4.0.
        assertEquals(4.0, last.getResult().getLongitude(), 0.0);

        Task<Void> removed = client.removeLocationUpdates(callback);
        idle();
        assertTrue(removed.isSuccessful());
        // This fix comes after removal, so the callback must not hear it.
        shadowOf(locationManager).simulateLocation(fix("gps", 5, 6));
        idle();
        // Availability true arrives first, then the latitudes 1.0 and 3.0. Latitude 5.0 is absent,
        // which confirms the callback was removed.
        assertEquals(List.of(true, 1.0, 3.0), heard);
    }

    /** A callback in another process: results and availability cross as parcels and read back whole. */
    @Test
    public void remoteCallbackReadsBackWhatTheProxySends() {
        List<Object> heard = new ArrayList<>();
        LocationCallbackStub stub = new LocationCallbackStub() {
            @Override
            public void onLocationResult(LocationResult result) {
                heard.add(result);
            }

            @Override
            public void onLocationAvailability(LocationAvailability availability) {
                heard.add(availability);
            }
        };
        // Each proxy call reaches the stub, so heard gets the result first and the availability
        // second.
        LocationCallbackProxy proxy = new LocationCallbackProxy(stub);
        proxy.onLocationResult(new LocationResult(Arrays.asList(fix("gps", 1, 2), fix("network", 3, 4))));
        // As the assertions below show, the third int becomes activityEvent (2), the long becomes
        // elapsedRealtimeNanos (5), and the interval's last argument becomes endTimeNanos (7).
        proxy.onLocationAvailability(new LocationAvailability(0, 1, 2, 5L,
                new ActivityInterval[] {new ActivityInterval(3, 4, 6L, 7L)}));

        List<Location> locations = ((LocationResult) heard.get(0)).getLocations();
        assertEquals(2, locations.size());
        // The second location keeps its provider and latitude, so both the list order and the
        // per-location fields survive the crossing.
        assertEquals("network", locations.get(1).getProvider());
        assertEquals(3.0, locations.get(1).getLatitude(), 0.0);
        LocationAvailability availability = (LocationAvailability) heard.get(1);
        assertTrue(availability.isLocationAvailable());
        assertEquals(2, availability.activityEvent);
        assertEquals(5L, availability.elapsedRealtimeNanos);
        assertEquals(7L, availability.locationEvents[0].endTimeNanos);
    }
}
