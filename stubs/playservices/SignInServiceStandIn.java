/*
 * Stand-in for Play services' Google sign-in service (ISignInService, service id 91), which these
 * machines lack; it is not that service. Registered with the Play-services stand-in's broker, it
 * records each sign-out (102) and revoke (103) it is asked for, with the options sent, and answers
 * the caller's ISignInCallbacks under the same code with status 0.
 */
package playservices;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import app.drawable.BinderParcels;
import ipc.binder.BinderStub;

public final class SignInServiceStandIn extends BinderStub {

    public static final int SERVICE_ID = 91;

    /** The calls seen, as "signOut" or "revoke" with the server client id of their options. */
    public final List<String> calls = new ArrayList<>();

    public SignInServiceStandIn() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    @Override
    public boolean dispatchRequest(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 102 && code != 103) {
            return false;
        }
        IBinder callbacks = data.readStrongBinder();
        GoogleSignInOptions options = BinderParcels.readParcelable(data, GoogleSignInOptions.CREATOR);
        calls.add((code == 102 ? "signOut " : "revoke ") + (options == null ? null : options.getServerClientId()));
        Parcel answer = Parcel.obtain();
        answer.writeInterfaceToken("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
        BinderParcels.writeCertificate(answer, Status.RESULT_SUCCESS);
        PlayServicesStandIn.call(callbacks, code, answer);
        reply.writeNoException();
        return true;
    }
}
