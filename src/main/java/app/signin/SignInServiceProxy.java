/*
 * Sends SignInService calls across the binder. Each call writes the callbacks and then the options
 * into a request parcel and transacts under its own code, so the receiving side must read them in
 * that order.
 */
package app.signin;

import app.drawable.BinderParcels;
import ipc.binder.BinderProxy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInServiceProxy extends BinderProxy implements SignInService {

  public SignInServiceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
  }

  @Override
  public final void signOut(SignInCallbacks callbacks, GoogleSignInOptions options) throws RemoteException {
    android.os.Parcel callData = createRequestParcel();
    BinderParcels.writeObjectWrapper(callData, callbacks);
    BinderParcels.writeCertificate(callData, options);
    // Codes 102 and 103 here belong to the ISignInService descriptor; SignInCallbacksStub uses the
    // same numbers under its own descriptor with other meanings.
    transactAndRecycle(/* SERVICE_SIGN_OUT_CODE */ 102, callData);
  }

  @Override
  public final void revoke(SignInCallbacks callbacks, GoogleSignInOptions options) throws RemoteException {
    android.os.Parcel callData = createRequestParcel();
    BinderParcels.writeObjectWrapper(callData, callbacks);
    BinderParcels.writeCertificate(callData, options);
    transactAndRecycle(/* SERVICE_REVOKE_ACCESS_CODE */ 103, callData);
  }
}
