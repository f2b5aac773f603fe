/*
 * Stand-in for Play services' location service (IGoogleLocationManagerService, service id 23),
 * which these machines lack. It is not the fused location provider: it answers from the device's
 * LocationManager (Robolectric's shadow in tests) through its passive provider, which hears the fixes
 * of every provider. getLastLocation gives the newest fix; a registered update request gets the
 * availability at once and then each new fix as a LocationResult; a removal stops them; every request is
 * acknowledged with a success status; mock mode is only recorded. The Play-services stand-in hands
 * it out through its broker (PlayServicesStandIn.services).
 */
package playservices;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.location.LocationCallbackInterface;
import app.location.LocationCallbackStub;
import location.internal.FusedLocationCallback;
import location.internal.FusedLocationCallbackProxy;
import location.internal.LocationService2;
import location.internal.LocationUpdateOperation;
import location.internal.LocationUpdateRequest;
import location.internal.ServiceStub;
import location.internal.StatusResult;

public final class LocationServiceStandIn extends ServiceStub implements LocationService2 {

    public static final int SERVICE_ID = 23;

    public final LocationManager locationManager;
    /** The LocationManager listener of each registered callback binder. */
    public final Map<IBinder, LocationListener> registrations = new HashMap<>();
    public boolean mockMode;

    public LocationServiceStandIn(Context context) {
        super("com.google.android.gms.location.internal.IGoogleLocationManagerService");
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void setMockMode(boolean enable) {
        mockMode = enable;
    }

    @Override
    public Location getLastLocation(String packageName) {
        return locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
    }

    @Override
    public void requestLocationUpdates(LocationUpdateRequest request) {
        if (request.listener != null) {
            stop(request.listener.asBinder());
        }
        acknowledge(request.callback);
    }

    @Override
    public void updateLocationRequest(LocationUpdateOperation operation) {
        IBinder key = operation.callback != null ? operation.callback : operation.listener;
        stop(key);
        if (operation.operation == 1 && operation.callback != null) {
            LocationCallbackInterface callback = LocationCallbackStub.asInterface(operation.callback);
            LocationListener listener = fix -> callback.onLocationResult(new LocationResult(Collections.singletonList(fix)));
            registrations.put(key, listener);
            locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, operation.request.request.interval,
                    operation.request.request.smallestDisplacement, listener, Looper.getMainLooper());
            callback.onLocationAvailability(new LocationAvailability(locationManager.isLocationEnabled() ? 0 : 1000,
                    1, 1, SystemClock.elapsedRealtimeNanos(), null));
        }
        acknowledge(fusedCallback(operation.fusedCallback));
    }

    private void stop(IBinder key) {
        LocationListener listener = key == null ? null : registrations.remove(key);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }

    private static FusedLocationCallback fusedCallback(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
        return local instanceof FusedLocationCallback ? (FusedLocationCallback) local : new FusedLocationCallbackProxy(binder);
    }

    private static void acknowledge(FusedLocationCallback callback) {
        if (callback != null) {
            callback.onStatusResult(new StatusResult(Status.RESULT_SUCCESS));
        }
    }
}
