package auth.proxy;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.List;

import app.signin.SignInClientImpl;

/** Builds connections for the sign-in proxy flow. */
public final class SignInProxyClientBuilder
    extends Api.AbstractClientBuilder<SignInClientImpl, GoogleSignInOptions> {
  @Override
  public final List getImpliedScopes(GoogleSignInOptions options) {
    // Null options yield an empty list rather than null.
    if (options == null) {
      return Collections.emptyList();
    }
    // Otherwise the list is whatever options.import_() returns.
    return options.import_();
  }

  @Override
  public final Api.Client buildClient(
      Context context,
      Looper looper,
      ClientSettings settings,
      GoogleSignInOptions options,
      GoogleApiClient.ConnectionCallbacks callbacks,
      GoogleApiClient.OnConnectionFailedListener failedListener) {
    // Arguments reach SignInClientImpl unchanged, with no checks here.
    return new SignInClientImpl(
        context, looper, settings, options, callbacks, failedListener);
  }
}
