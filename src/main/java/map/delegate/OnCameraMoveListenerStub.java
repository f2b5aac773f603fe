/*
 * Abstract receiving stub that runs onCameraMove for code 1, reading no arguments, and returns
 * false for any other code.
 */
package map.delegate;

import android.os.Parcel;

import maps.delegate.DelegateStub;

public abstract class OnCameraMoveListenerStub extends DelegateStub implements OnCameraMoveListener {
    public OnCameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        } else {
            this.onCameraMove();
            // The no-exception marker is written only once the callback has returned normally.
            reply.writeNoException();
            return true;
        }
    }
}
