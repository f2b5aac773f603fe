/*
 * Stand-in for the Play-services host app (package com.google.android.gms), which these machines
 * lack. It is not Play services: it only lets the client copy in this tree run. It gives the
 * package info to install under that name at a version the client accepts, and a service broker
 * binder (IGmsServiceBroker) that a test maps to the start actions through Robolectric's
 * bind-service mapping. The broker answers getService with the binder registered for the request's
 * service id (services), or status 16 when none is; the common service (id 39) is registered from
 * the start and answers each call with status 0.
 */
package playservices;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import account.service.GetServiceRequest;
import ipc.binder.BinderStub;

public final class PlayServicesStandIn extends BinderStub {

    public static final String PACKAGE = "com.google.android.gms";
    public static final int VERSION = 12451000;
    public static final ComponentName COMPONENT = new ComponentName(PACKAGE, PACKAGE + ".StandInService");

    /** Service binders by the broker's service id. */
    public final Map<Integer, IBinder> services = new HashMap<>();

    public PlayServicesStandIn() {
        super("com.google.android.gms.common.internal.IGmsServiceBroker");
        services.put(39, new CommonService());
    }

    /** The package to install as Play services. */
    public static PackageInfo packageInfo(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.enabled = true;
        return info;
    }

    @Override
    public boolean dispatchRequest(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 46) {
            return false;
        }
        IBinder callbacks = data.readStrongBinder();
        GetServiceRequest request = data.readInt() != 0 ? GetServiceRequest.CREATOR.createFromParcel(data) : null;
        IBinder service = request == null ? null : services.get(request.serviceId);
        Parcel answer = Parcel.obtain();
        answer.writeInterfaceToken("com.google.android.gms.common.internal.IGmsCallbacks");
        answer.writeInt(service == null ? 16 : 0);
        answer.writeStrongBinder(service);
        answer.writeInt(0);
        call(callbacks, 1, answer);
        reply.writeNoException();
        return true;
    }

    static void call(IBinder binder, int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** The common service: each call answers its callbacks with status 0. */
    public static final class CommonService extends BinderStub {

        public CommonService() {
            super("com.google.android.gms.common.internal.service.ICommonService");
        }

        @Override
        public boolean dispatchRequest(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return false;
            }
            Parcel answer = Parcel.obtain();
            answer.writeInterfaceToken("com.google.android.gms.common.internal.service.ICommonCallbacks");
            answer.writeInt(0);
            call(data.readStrongBinder(), 1, answer);
            reply.writeNoException();
            return true;
        }
    }
}
