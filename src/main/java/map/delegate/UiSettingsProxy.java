/*
 * Forwards two switches of the map's UI settings to the remote side. Each method writes its one
 * boolean into a fresh request and sends it under its own call code: 1 for the zoom controls and 2
 * for the map toolbar. Neither method returns a value.
 */
package map.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.drawable.BinderParcels;

import maps.delegate.DelegateProxy;

/**
 * Client side of the remote UI settings. The codes follow the order of UiSettingsDelegate.
 */
public final class UiSettingsProxy extends DelegateProxy implements UiSettingsDelegate {
    public UiSettingsProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setZoomControlsEnabled(boolean enabled) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeBoolean(data, enabled);
        this.transactVoid(1, data);
    }

    @Override
    public final void setMapToolbarEnabled(boolean enabled) throws RemoteException {
        Parcel data = this.newRequestParcel();
        BinderParcels.writeBoolean(data, enabled);
        this.transactVoid(2, data);
    }
}
