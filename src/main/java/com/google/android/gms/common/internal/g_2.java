package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import ipc.binder.BinderStub;

/**
 * IGmsCallbacks: the binder the service broker answers on. Code 1 (and 3, which adds connection
 * info) hands over the status and the binder of the asked-for service.
 */
public abstract class g_2 extends BinderStub {

    public g_2() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    public abstract void onPostInitComplete(int statusCode, IBinder service, Bundle extras);

    @Override
    public boolean dispatchRequest(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1 && code != 3) {
            return false;
        }
        int statusCode = data.readInt();
        IBinder service = data.readStrongBinder();
        Bundle extras = code == 1 && data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        onPostInitComplete(statusCode, service, extras);
        reply.writeNoException();
        return true;
    }
}
