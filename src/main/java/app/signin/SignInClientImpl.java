/*
 * Sets up the sign-in service client. The constructor settles the GoogleSignInOptions by adding
 * every scope from settings.new_() to the given or default options. The overrides supply the
 * intent, the binder descriptor, the start action and the constants the base class asks for. try_
 * turns a bound IBinder into a SignInService, and getSignInOptions exposes the settled options
 * that RevokeTask and SignOutTask send with their calls.
 */
package app.signin;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

public final class SignInClientImpl extends com.google.android.gms.common.internal.d_2 {

    public final GoogleSignInOptions signInOptions;

    public SignInClientImpl(Context context, Looper looper,
                            com.google.android.gms.common.internal.b_2 settings, // settings.new_() -> Scopes
                            GoogleSignInOptions optionsArg,
                            com.google.android.gms.common.api.d_2.b_2 callbacks,
                            com.google.android.gms.common.api.d_2.c_2 listener) {

      super(context, looper, 91, settings, callbacks, listener);

      // A null optionsArg falls back to options built by a fresh builder.
      GoogleSignInOptions signInOptions = (optionsArg != null) ? optionsArg :
              (new GoogleSignInOptions.a_2()).do__2();

      // With no scopes, the options object is kept as it is; otherwise it is rebuilt with each
      // scope added through case_.
      if(!settings.new_().isEmpty()) {
        GoogleSignInOptions.a_2 signInOptionsBuilder = new GoogleSignInOptions.a_2(signInOptions);
        for (Scope scope: settings.new_()) {
          signInOptionsBuilder.case_(scope);
        }
        signInOptions = signInOptionsBuilder.do__2();
      }

      this.signInOptions = signInOptions;
    }

    public final GoogleSignInOptions getSignInOptions() {
      return signInOptions;
    }

    @Override
    public final Intent throw_() {
      // Uses the scope-merged options, so any added scopes reach the intent.
      return i_2.if__2(finally_(), signInOptions);
    }

    @Override
    public final IInterface try_(IBinder iBinder) {
      if(iBinder == null) {
        return null;
      }
      // queryLocalInterface returns the local object only when the binder lives in this process
      // and is registered under this descriptor; otherwise calls go through SignInServiceProxy.
      IInterface queryLocalInterface =
          iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
      if(queryLocalInterface instanceof SignInService) {
        return (SignInService) queryLocalInterface;
      }
      return new SignInServiceProxy(iBinder);
    }

    @Override
    public final int else_() {
      return 12451000;
    }

    @Override
    public final boolean for_() {
      return true;
    }

    @Override
    public final String native_() {
      return "com.google.android.gms.auth.api.signin.service.START";
    }

    @Override
    public final String new_() {
      return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

}
