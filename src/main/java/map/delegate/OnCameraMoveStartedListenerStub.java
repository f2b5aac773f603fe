/*
 * Abstract receiving stub: for code 1 it reads one int reason from the data parcel and passes it
 * to onCameraMoveStarted, and other codes return false.
 */
package map.delegate;

import android.os.Parcel;

import maps.delegate.DelegateStub;

public abstract class OnCameraMoveStartedListenerStub extends DelegateStub implements OnCameraMoveStartedListener {
    public OnCameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        } else {
            // The int is passed on unchecked, so any value the remote side sends reaches the
            // callback.
            int reason = data.readInt();

            this.onCameraMoveStarted(reason);

            reply.writeNoException();
            return true;
        }
    }
}
