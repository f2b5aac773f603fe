/*
 * Abstract receiving stub that decodes a click from a code 1 transaction and hands the LatLng to
 * onMapClick. Any other code returns false.
 */
package map.delegate;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import maps.delegate.DelegateStub;
import app.drawable.BinderParcels;

public abstract class OnMapClickListenerStub extends DelegateStub implements OnMapClickListener {
    public OnMapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        } else {
            // Read with the same BinderParcels helper the camera-change stub uses for
            // CameraPosition, here with LatLng.CREATOR.
            LatLng latLng = BinderParcels.readParcelable(data, LatLng.CREATOR);

            this.onMapClick(latLng);

            reply.writeNoException();
            return true;
        }
    }
}
