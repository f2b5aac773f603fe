/*
 * Abstract receiving stub: code 1 carries no data and just runs onCameraIdle, while any other code
 * returns false.
 */
package map.delegate;

import android.os.Parcel;

import maps.delegate.DelegateStub;

public abstract class OnCameraIdleListenerStub extends DelegateStub implements OnCameraIdleListener {
    public OnCameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        } else {
            this.onCameraIdle();
            // writeNoException comes after the callback, so an exception thrown by onCameraIdle
            // leaves the reply without it.
            reply.writeNoException();
            return true;
        }
    }
}
