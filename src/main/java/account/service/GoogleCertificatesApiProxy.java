/*
 * Client side of the certificates binder interface. checkCertificate writes the certificate and
 * then the wrapper into the request, sends transaction code 5 and reads a boolean from the reply.
 */
package account.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.drawable.BinderParcels;
import ipc.binder.BinderProxy;
import app.wrapper.ObjectWrapper;

public final class GoogleCertificatesApiProxy
extends BinderProxy
implements GoogleCertificatesApi {
    public GoogleCertificatesApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean checkCertificate(com.google.android.gms.common.c_2 certificate, ObjectWrapper objectWrapper) throws RemoteException {
        Parcel parcel = this.createRequestParcel();
        // The certificate goes first and the wrapper second; the serving side must read them in
        // that order.
        BinderParcels.writeCertificate(parcel, certificate);
        BinderParcels.writeObjectWrapper(parcel, objectWrapper);
        Parcel reply = this.transactAndRead(5, parcel);
        boolean result = BinderParcels.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
