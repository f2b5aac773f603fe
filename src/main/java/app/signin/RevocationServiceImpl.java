/*
 * Serves the revoke and clear requests that RevocationServiceStub dispatches from binder
 * transactions. Both first reject, with a SecurityException, any caller for which y4.h_2.goto_ is
 * false. revokeAccess reads the stored account and options through the a_2 client and builds a d_2
 * client from them. If client.new_() reports success, it calls s4.a_2.case_.do__2 or
 * client.try_(), and it always ends with client.goto_(). clearAccount hands the work to the shared
 * SignInHelper.
 */
package app.signin;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class RevocationServiceImpl extends RevocationServiceStub {

    public final Context context;

    public RevocationServiceImpl(Context context) {
      this.context = context;
    }

    @Override
    public final void revokeAccess() {
      // Runs before any other step, so a rejected caller causes no side effects.
      checkCallerIsGooglePlayServices();
      com.google.android.gms.auth.api.signin.internal.a_2 signInClient =
          com.google.android.gms.auth.api.signin.internal.a_2.if__2(context);
      GoogleSignInAccount account = signInClient.for_();
      // The default options stay in use when no account is stored; otherwise the stored options
      // replace them.
      GoogleSignInOptions options = GoogleSignInOptions.throw_;
      if(account != null) {
        options = signInClient.new_();
      }
      com.google.android.gms.common.api.d_2.a_2 apiClient = new com.google.android.gms.common.api.d_2.a_2(context);
      com.google.android.gms.common.api.d_2 client = apiClient.if__2(s4.a_2.try_, options).try_();
      try {
        // Both branches run only on success; otherwise only goto_() runs.
        if(client.new_().isSuccess()) {
          if(account != null) {
            s4.a_2.case_.do__2(client);
          } else {
            client.try_();
          }
        }
      } finally {
        // Placed in finally so that goto_() runs even if new_() or either branch throws.
        client.goto_();
      }
    }

    @Override
    public final void clearAccount() {
      checkCallerIsGooglePlayServices();
      SignInHelper.getInstance(context).signOut();
    }

    public final void checkCallerIsGooglePlayServices() {
      // Binder.getCallingUid() gives the UID of the process that sent the current transaction. For
      // example, UID 10123 produces the message "Calling UID 10123 is not Google Play services.";
      // 52 is only the builder's starting capacity.
      if(!y4.h_2.goto_(context, Binder.getCallingUid())) {
        int callingUid = Binder.getCallingUid();
        throw new SecurityException(new StringBuilder(52)
            .append("Calling UID ")
            .append(callingUid)
            .append(" is not Google Play services.")
            .toString());
      }
    }

}
