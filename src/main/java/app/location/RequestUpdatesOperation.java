/*
 * Registration step created by FusedLocationClient.requestLocationUpdates. It sends the wrapped
 * request and the listener holder to the service client and completes the task from the service's
 * status through a VoidResultCallback.
 */
package app.location;

import android.os.RemoteException;

import app.tasks.TaskCompletionSource;
import location.internal.LocationRequestInternal;

// RegistrationOperation that subscribes to location updates.
public final class RequestUpdatesOperation extends com.google.android.gms.common.api.internal.g_2 {

    public final LocationRequestInternal request;
    /**
     * The same holder is also passed to the superclass; this field is the one sent to the service.
     */
    public final com.google.android.gms.common.api.internal.e_2 resultHolder;

    public RequestUpdatesOperation(FusedLocationClient client,
            com.google.android.gms.common.api.internal.e_2 listenerHolder,
            LocationRequestInternal request,
            com.google.android.gms.common.api.internal.e_2 resultHolder) {
        // The superclass keeps the holder so that unregistration by its key can find this
        // registration.
        super(listenerHolder);
        this.request = request;
        this.resultHolder = resultHolder;
    }

    /**
     * The resultHolder parameter is the task source and is different from the field of the same
     * name; the parameter goes to VoidResultCallback and the field goes to the service.
     */
    @Override
    public final void new_(com.google.android.gms.common.api.a_2.b_2 clientApi,
            TaskCompletionSource resultHolder) throws RemoteException {
        ((location.internal.FusedLocationClient) clientApi).requestLocationUpdates(request, this.resultHolder,
                new FusedLocationClient.VoidResultCallback(resultHolder));
    }
}
