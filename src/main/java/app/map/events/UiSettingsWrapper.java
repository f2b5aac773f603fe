/*
 * Wraps a UiSettingsDelegate, which GoogleMapImpl.getUiSettings creates once and caches. It
 * forwards the toolbar and zoom-control toggles to the delegate, rethrowing any RemoteException as
 * a RemoteCallException.
 */
package app.map.events;

import android.os.RemoteException;

import map.delegate.UiSettingsDelegate;

import maps.RemoteCallException;

public final class UiSettingsWrapper {
    public final UiSettingsDelegate delegate;

    public UiSettingsWrapper(UiSettingsDelegate delegate) {
        // A null delegate is accepted here and fails with NullPointerException on the first setter
        // call.
        this.delegate = delegate;
    }

    public final void setMapToolbarEnabled(boolean enabled) {
        try {
            this.delegate.setMapToolbarEnabled(enabled);
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setZoomControlsEnabled(boolean enabled) {
        try {
            this.delegate.setZoomControlsEnabled(enabled);
        } catch (RemoteException  e) {
            throw new RemoteCallException(e);
        }
    }
}
