/*
 * Receiving side of the camera-change callback: this abstract stub decodes an incoming transaction
 * and passes the position to onCameraChange, which a subclass supplies.
 */
package map.delegate;

import android.os.Parcel;

import com.google.android.gms.maps.model.CameraPosition;

import maps.delegate.DelegateStub;
import app.drawable.BinderParcels;

public abstract class OnCameraChangeListenerStub extends DelegateStub implements OnCameraChangeListener {
    public OnCameraChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraChangeListener");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only code 1 is handled; any other code returns false without reading data.
        if (code != 1) {
            return false;
        } else {
            CameraPosition cameraPosition = BinderParcels.readParcelable(data, CameraPosition.CREATOR);

            this.onCameraChange(cameraPosition);

            // The no-exception marker follows the callback, so it is written only if
            // onCameraChange returns normally.
            reply.writeNoException();
            return true;
        }
    }
}
