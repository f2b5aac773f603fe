/*
 * Base for local implementations of the certificates interface. Its asInterface returns null for a
 * null binder, returns the local object when the binder is in this process under the same
 * descriptor, and returns a GoogleCertificatesApiProxy otherwise.
 */
package account.service;

import android.os.IBinder;
import android.os.IInterface;

import ipc.binder.BinderStub;

public abstract class GoogleCertificatesApiStub
extends BinderStub
implements GoogleCertificatesApi {
    public static GoogleCertificatesApi asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
        if (iInterface instanceof GoogleCertificatesApi) {
            return (GoogleCertificatesApi) iInterface;
        }
        return new GoogleCertificatesApiProxy(iBinder);
    }

    protected GoogleCertificatesApiStub() {
        super("com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }
}
