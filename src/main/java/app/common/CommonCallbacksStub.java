/*
 * The stub registers under the ICommonCallbacks descriptor. Transaction code 1 reads a single int
 * from the incoming parcel and passes it to onResult; any other code is left unhandled.
 */
package app.common;

import ipc.binder.BinderStub;

import android.os.Parcel;

/**
 * Binder stub that dispatches incoming common callback transactions to {@link #onResult(int)}.
 */
public abstract class CommonCallbacksStub extends BinderStub implements StatusCallbacks {

    public CommonCallbacksStub() {
        super("com.google.android.gms.common.internal.service.ICommonCallbacks");
    }

    @Override
    public boolean dispatchRequest(int transactionCode, Parcel data, Parcel reply, int flags) {
        switch (transactionCode) {
            case 1:
                onResult(data.readInt());
                // Runs only after onResult returns normally, so a throwing onResult writes no
                // success marker.
                reply.writeNoException();
                return true;
            default:
                // Other codes return false without reading data or writing a reply.
                return false;
        }
    }
}
