/*
 * Serves the map's marker-tap calls on this side of a binder: handleTransaction takes call code 1,
 * passes the tapped marker to onMarkerClick and writes its boolean answer into the reply.
 */
package map.delegate;

import android.os.Parcel;

import app.drawable.BinderParcels;

import maps.delegate.DelegateStub;
import maps.delegate.MarkerDelegateStub;

public abstract class OnMarkerClickListenerStub extends DelegateStub implements OnMarkerClickListener {
    public OnMarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Any code but 1 is reported as unhandled.
        if (code != 1) {
            return false;
        }
        // The tapped marker arrives as a binder; the listener's answer goes back as a boolean.
        boolean handled = this.onMarkerClick(MarkerDelegateStub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        BinderParcels.writeBoolean(reply, handled);
        return true;
    }
}
