/*
 * Holds one process-wide CameraUpdateFactoryDelegate in a static field and builds
 * CameraUpdateWrapper objects through it. initialize must run before newLatLng or zoomTo, because
 * both reach the field only through getDelegate.
 */
package app.map.events;

import android.os.RemoteException;

import account.service.Preconditions;

import com.google.android.gms.maps.model.LatLng;

import map.delegate.CameraUpdateFactoryDelegate;

import maps.RemoteCallException;

public final class CameraUpdateFactory {
    /**
     * This field is static and settable, so a later initialize call replaces the delegate for
     * every caller.
     */
    public static CameraUpdateFactoryDelegate factory;

    public static void initialize(CameraUpdateFactoryDelegate instance) {
        factory = Preconditions.checkNotNull(instance);
    }

    public static CameraUpdateWrapper newLatLng(LatLng coordinate) {
        try {
            return new CameraUpdateWrapper(getDelegate().newLatLng(coordinate));
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    public static CameraUpdateFactoryDelegate getDelegate() {
        // Routes every read through checkNotNullWithMessage, so a factory that was never
        // initialized is reported with this message instead of being used.
        return Preconditions.checkNotNullWithMessage(factory, "CameraUpdateFactory is not initialized");
    }

    public static CameraUpdateWrapper zoomTo(float zoom) {
        try {
            return new CameraUpdateWrapper(getDelegate().zoomTo(zoom));
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }
}
