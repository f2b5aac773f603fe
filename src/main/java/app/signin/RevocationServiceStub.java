/*
 * Routes incoming transactions under the IRevocationService descriptor. Code 1 calls revokeAccess,
 * code 2 calls clearAccount, and any other code returns false without calling either.
 */
package app.signin;

import ipc.binder.BinderStub;

import android.os.Parcel;

public abstract class RevocationServiceStub extends BinderStub implements RevocationService {

  public RevocationServiceStub() {
    super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
  }

  @Override
  public final boolean dispatchRequest(int transactCode, Parcel src, Parcel dest, int flags) {
    // Neither handled code reads src or writes a reply into dest.
    if (transactCode != 1) {
      if (transactCode != 2) {
        return false;
      } else {
        clearAccount();
        return true;
      }
    } else {
      revokeAccess();
      return true;
    }
  }

}
