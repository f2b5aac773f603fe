/*
 * Client side of the certificate-data binder interface. Each call builds a request parcel with no
 * arguments, sends one transaction code and reads a single value from the reply.
 */
package account.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.binder.BinderProxy;
import app.wrapper.ObjectWrapper;

public final class CertDataProxy
extends BinderProxy
implements CertDataInterface {
    public CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel parcel = this.createRequestParcel();
        // Code 2 matches the getVersion branch of CertDataStub.dispatchRequest.
        parcel = this.transactAndRead(2, parcel);
        int version = parcel.readInt();
        parcel.recycle();
        return version;
    }

    @Override
    public final ObjectWrapper getCertificate() throws RemoteException {
        Parcel parcel = this.createRequestParcel();
        // Code 1 matches the certificate branch of CertDataStub; the reply holds a binder that is
        // wrapped back into an ObjectWrapper.
        parcel = this.transactAndRead(1, parcel);
        ObjectWrapper objectWrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return objectWrapper;
    }
}
