/*
 * Sends a sign-out call through SignInService, with a SignOutCallback that sets this task's
 * result.
 */
package app.signin;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class SignOutTask extends SignInBaseTask {

    public SignOutTask(com.google.android.gms.common.api.d_2 client) {
      super(client);
    }

    @Override // from b_2
    public final void native_(com.google.android.gms.common.api.a_2.b_2 anyClient) throws RemoteException {
      // The cast requires a SignInClientImpl; its scope-merged options are sent with the request.
      SignInClientImpl client = (SignInClientImpl) anyClient;
      ((SignInService) client.continue_()).signOut(new SignOutCallback(this), client.getSignInOptions());
    }

    @Override // from b_2
    public final app.gms.result.Result createFailedResult(Status status) {
      // Status doubles as the result, so a failure result is the status itself.
      return status;
    }

}
