/*
 * Defines a binder interface with one call that returns an Android Account, along with its stub
 * and proxy pair. asInterface turns an IBinder into an AccountAccessor. A same-process object
 * registered under the descriptor is returned directly; otherwise a Proxy is built, which sends
 * transaction code 2 and reads the Account from the reply. The lookup, the stub constructor and
 * the proxy constructor all pass the same descriptor string.
 */
package account.service;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.drawable.BinderParcels;
import ipc.binder.BinderStub;
import ipc.binder.BinderProxy;

public interface AccountAccessor
extends IInterface {
    public Account getAccount() throws RemoteException;

    public abstract static class AccountAccessorStub
    extends BinderStub
    implements AccountAccessor {
        public static AccountAccessor asInterface(IBinder iBinder) {
            // A null binder yields null rather than a proxy, so callers must check the result.
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface returns an object only when the binder lives in this process and
            // was attached under this descriptor; otherwise the check below fails and a proxy is
            // built.
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (iInterface instanceof AccountAccessor) {
                return (AccountAccessor) iInterface;
            }
            return new Proxy(iBinder);
        }

        protected AccountAccessorStub() {
            super("com.google.android.gms.common.internal.IAccountAccessor");
        }

        public static final class Proxy
        extends BinderProxy
        implements AccountAccessor {
            public Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
            }

            @Override
            public final Account getAccount() throws RemoteException {
                // Code 2 must match the code the serving side handles for this call; nothing is
                // written into the request beyond what createRequestParcel puts there.
                Parcel parcel = this.transactAndRead(2, this.createRequestParcel());
                Account account = BinderParcels.readParcelable(parcel, Account.CREATOR);
                parcel.recycle();
                return account;
            }
        }

    }

}
