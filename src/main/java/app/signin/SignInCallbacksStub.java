/*
 * Turns ISignInCallbacks transactions into SignInCallbacks calls. Code 101 reads an account and a
 * Status for onSignIn, and codes 102 and 103 each read a Status for onSignOut and onRevoke.
 */
package app.signin;

import app.drawable.BinderParcels;
import ipc.binder.BinderStub;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {

    public SignInCallbacksStub() {
      super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchRequest(int transactCode, Parcel src, Parcel dest, int flags) {
      switch (transactCode) {
        case 101:
          // Java evaluates arguments left to right, so the parcel must hold the account before the
          // status.
          onSignIn(BinderParcels.readParcelable(src, GoogleSignInAccount.CREATOR), BinderParcels.readParcelable(src, Status.CREATOR));
          break;
        case 102:
          onSignOut(BinderParcels.readParcelable(src, Status.CREATOR));
          break;
        case 103:
          onRevoke(BinderParcels.readParcelable(src, Status.CREATOR));
          break;
        // Unknown codes return false and write no reply.
        default:
          return false;
      }
      // This runs only after the callback returns normally; if the callback throws, as the
      // NoOpSignInCallbacks defaults do, no reply is written here.
      dest.writeNoException();
      return true;
    }
}
