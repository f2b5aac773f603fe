/*
 * Server-side Binder base that registers itself under a descriptor and routes incoming
 * transactions to dispatchRequest, which subclasses override; the default returns false, meaning
 * the call was not handled.
 */
package ipc.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override  // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = false;
        // Codes above 0xFFFFFF go to Binder's own handler first and reach dispatchRequest only if
        // it returns false. Lower codes must begin with this stub's interface token, which
        // enforceInterface checks.
        if(code > 0xFFFFFF) {
            handled = super.onTransact(code, data, reply, flags);
        }
        else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        if(handled) {
            return true;
        }
        return this.dispatchRequest(code, data, reply, flags);
    }

    @Override  // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    public boolean dispatchRequest(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
