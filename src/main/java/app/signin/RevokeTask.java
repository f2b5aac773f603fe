/*
 * Sends a revoke call over the sign-in service and completes when RevokeCallback delivers the
 * Status.
 */
package app.signin;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RevokeTask extends SignInBaseTask {

    public RevokeTask(com.google.android.gms.common.api.d_2 client) {
      super(client);
    }

    @Override
    public final void native_(com.google.android.gms.common.api.a_2.b_2 anyClient) throws RemoteException {
      // The cast requires the client to be a SignInClientImpl; its scope-merged options are sent
      // with the request.
      SignInClientImpl client = (SignInClientImpl) anyClient;
      ((SignInService) client.continue_()).revoke(new RevokeCallback(this), client.getSignInOptions());
    }

    @Override
    public final app.gms.result.Result createFailedResult(Status status) {
      // Status itself serves as the result, so a failure is reported as the given status.
      return status;
    }

}
