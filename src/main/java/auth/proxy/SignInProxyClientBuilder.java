/*
 * Creates SignInClientImpl instances configured by GoogleSignInOptions and reports the scopes
 * those options imply. for_ forwards all its arguments to the client constructor, and
 * getImpliedScopes returns the result of the options' import_ method.
 */
package auth.proxy;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.internal.b_2;

import java.util.Collections;
import java.util.List;

import app.signin.SignInClientImpl;

/** Builds connections for the sign-in proxy flow. */
public final class SignInProxyClientBuilder
    extends a_2.a_3<SignInClientImpl, GoogleSignInOptions> {
  @Override
  public final List getImpliedScopes(GoogleSignInOptions options) {
    // Null options are accepted and mean no implied scopes, not an error.
    if (options == null) {
      return Collections.emptyList();
    }
    return options.import_();
  }

  @Override
  public final SignInClientImpl for_(
      Context context,
      Looper looper,
      b_2 settings,
      GoogleSignInOptions options,
      d_2.b_2 callbacks,
      d_2.c_2 failedListener) {
    return new SignInClientImpl(
        context, looper, settings, options, callbacks, failedListener);
  }
}
