/*
 * Declares the sign-out and revoke requests, each taking callbacks for the reply and the options
 * to use.
 */
package app.signin;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public interface SignInService extends IInterface {
  void signOut(SignInCallbacks callbacks, GoogleSignInOptions options) throws RemoteException;
  void revoke(SignInCallbacks callbacks, GoogleSignInOptions options) throws RemoteException;
}
