/*
 * Wraps a remote binder under the interface descriptor passed to the constructor, and sends status
 * requests through it.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.binder.BinderProxy;

/**
 * Proxy of the remote common service: transaction 1 carries the callbacks binder.
 */
public final class CommonServiceProxy extends BinderProxy implements CommonService {

    public CommonServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.ICommonService");
    }

    @Override
    public void requestStatus(StatusCallbacks callbacks) throws RemoteException {
        Parcel data = createRequestParcel();
        // The service answers through this binder, so callbacks must not be null, because asBinder
        // is called on it unchecked.
        data.writeStrongBinder(callbacks.asBinder());
        transactAndRecycle(1, data);
    }
}
