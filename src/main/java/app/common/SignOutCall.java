package app.common;

import android.os.RemoteException;

/**
 * Calls the common service and passes the returned status to this task.
 */
public final class SignOutCall extends CommonStatusTask {

    /**
     * The operation argument is not kept; only the client reaches the base task.
     */
    public SignOutCall(SignOutOperationImpl operation, com.google.android.gms.common.api.d_2 client) {
        super(client);
    }

    @Override
    public final void native_(com.google.android.gms.common.api.a_2.b_2 apiClient) throws RemoteException {
        CommonService commonService = (CommonService) ((CommonServiceClient) apiClient)
            .continue_();

        // This task is the sink that StatusCallback hands the wrapped status to.
        commonService.requestStatus(new app.common.StatusCallback(this));
    }
}
