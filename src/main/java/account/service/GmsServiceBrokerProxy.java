/*
 * Proxy for the service-broker binder interface. getService packs a callbacks binder and an
 * optional request into a parcel and sends one synchronous transaction.
 */
package account.service;

import android.os.IBinder;
import android.os.Parcel;

public final class GmsServiceBrokerProxy
implements GmsServiceBroker {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void getService(com.google.android.gms.common.internal.g_2 callbacks, GetServiceRequest request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                // A null callbacks object is sent as a null binder instead of failing.
                data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
                // The int 1 or 0 marks whether a request follows, so the receiver knows whether to
                // read one; a null request sends only the 0.
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                // Code 46 with flags 0 makes a blocking call; readException rethrows any exception
                // the remote side wrote into the reply.
                this.remote.transact(46, data, reply, 0);
                reply.readException();
            }
            finally {
                // Both parcels are recycled even when transact or readException throws.
                reply.recycle();
                data.recycle();
            }
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
