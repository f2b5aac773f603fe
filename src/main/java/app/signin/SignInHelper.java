/*
 * Keeps one process-wide SignInHelper that wraps an a_2 client created from a context. Sign-out
 * and the saving of an account with its options both go through that client while holding the
 * instance lock.
 */
package app.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInHelper {

    public static SignInHelper instance;

    public com.google.android.gms.auth.api.signin.internal.a_2 signInClient;

    public SignInHelper(Context context) {
      this.signInClient = com.google.android.gms.auth.api.signin.internal.a_2.if__2(context);
      signInClient.for_();
      signInClient.new_();
    }

    public static synchronized SignInHelper getInstance(Context context) {
      // Passing the application context means the shared instance never keeps the caller's own
      // context.
      return createInstance(context.getApplicationContext());
    }

    public static synchronized SignInHelper createInstance(Context context) {
      // Only the first call's context is used; later calls get the same instance whatever context
      // they pass.
      if (instance == null) {
        instance = new SignInHelper(context);
      }
      return instance;
    }

    public final synchronized void signOut() {
      signInClient.do__2();
    }

    public final synchronized void saveDefaultConfig(GoogleSignInOptions signInOptions, GoogleSignInAccount signInAccount) {
      // The account goes first to case_, the reverse of this method's parameter order.
      signInClient.case_(signInAccount, signInOptions);
    }
}
