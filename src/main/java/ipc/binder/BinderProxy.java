/*
 * Wraps an IBinder to call a remote interface named by descriptor. A call starts from
 * createRequestParcel, which is already stamped with the interface token, and ends in
 * transactAndRead. That method recycles the request in every case and hands back the reply for the
 * caller to read and recycle.
 */
package ipc.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override  // android.os.IInterface
    public IBinder asBinder() {
        return this.binder;
    }

    public final Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            // If the transaction or readException throws, the reply is recycled here before the
            // exception is rethrown.
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * For calls with no result: throws what the remote side wrote, then recycles the reply.
     */
    public final void transactAndRecycle(int code, Parcel data) throws RemoteException {
        this.transactAndRead(code, data).recycle();
    }
}
