/*
 * Server side of the certificate-data binder interface. Subclasses implement getVersion and
 * getCertificate, and dispatchRequest maps incoming transaction codes to them. asInterface gives
 * callers either the local object or a CertDataProxy, and both sides use the same descriptor
 * string.
 */
package account.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.drawable.BinderParcels;
import ipc.binder.BinderStub;
import app.wrapper.ObjectWrapper;

public abstract class CertDataStub
extends BinderStub
implements CertDataInterface {
    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    public static CertDataInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        if (iInterface instanceof CertDataInterface) {
            return (CertDataInterface)iInterface;
        }
        return new CertDataProxy(binder);
    }

    @Override
    public final boolean dispatchRequest(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 skips this block and reaches the certificate branch below; code 2 returns the
        // version; any other code returns false, reporting the request as not handled.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            int version = this.getVersion();
            // The no-exception marker goes into the reply first and the value after it.
            reply.writeNoException();
            reply.writeInt(version);
            return true;
        }
        ObjectWrapper certificate = this.getCertificate();
        reply.writeNoException();
        BinderParcels.writeObjectWrapper(reply, certificate);
        return true;
    }
}
