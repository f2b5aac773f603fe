package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends p5.b_2 implements SignInCallbacks {

    public SignInCallbacksStub() {
      super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    /**
     * Arguments are read in the order sent: account before status for onSignIn.
     */
    @Override
    public final boolean catch_(int transactCode, Parcel src, Parcel dest, int flags) {
      switch (transactCode) {
        case 101:
          onSignIn(p5.c_2.do__2(src, GoogleSignInAccount.CREATOR), p5.c_2.do__2(src, Status.CREATOR));
          break;
        case 102:
          onSignOut(p5.c_2.do__2(src, Status.CREATOR));
          break;
        case 103:
          onRevoke(p5.c_2.do__2(src, Status.CREATOR));
          break;
        default:
          return false;
      }
      // Reached only for a handled code; an unknown code returns false without writing a reply.
      dest.writeNoException();
      return true;
    }
}
