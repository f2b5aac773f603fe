package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationClientTest {

    static Location fix(String provider, double latitude, double longitude) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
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
        LocationCallbackProxy proxy = new LocationCallbackProxy(stub);
        proxy.onLocationResult(new LocationResult(Arrays.asList(fix("gps", 1, 2), fix("network", 3, 4))));
        proxy.onLocationAvailability(new LocationAvailability(0, 1, 2, 5L,
                new ActivityInterval[] {new ActivityInterval(3, 4, 6L, 7L)}));

        List<Location> locations = ((LocationResult) heard.get(0)).getLocations();
        assertEquals(2, locations.size());
        assertEquals("network", locations.get(1).getProvider());
        assertEquals(3.0, locations.get(1).getLatitude(), 0.0);
        LocationAvailability availability = (LocationAvailability) heard.get(1);
        assertTrue(availability.isLocationAvailable());
        assertEquals(2, availability.activityEvent);
        assertEquals(5L, availability.elapsedRealtimeNanos);
        assertEquals(7L, availability.locationEvents[0].endTimeNanos);
    }
}
