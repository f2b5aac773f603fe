/*
 * Unregistration step that FusedLocationClient.requestLocationUpdates pairs with registration.
 * When run against the connected service client, it removes the listener under its key and
 * completes the task through a LastLocationResultCallback.
 */
package app.location;

import android.os.RemoteException;

import app.tasks.TaskCompletionSource;
import location.internal.FusedLocationCallback;

// ListenerUnregistrationFactory that removes a location-updates listener.
public final class RemoveUpdatesOperation extends com.google.android.gms.common.api.internal.h_2 {

    public final FusedLocationClient client;

    public RemoveUpdatesOperation(FusedLocationClient client, com.google.android.gms.common.api.internal.e_2.a_2 listenerKey) {
        super(listenerKey);
        this.client = client;
    }

    @Override
    public final void if__2(com.google.android.gms.common.api.a_2.b_2 clientApi,
            TaskCompletionSource resultHolder) throws RemoteException {
        location.internal.FusedLocationClient clientImpl = (location.internal.FusedLocationClient) clientApi;
        // The callback completes resultHolder with TRUE on status code 0 and with an exception
        // otherwise.
        FusedLocationCallback callback = FusedLocationClient.toTaskListener(client, resultHolder);
        try {
            // do__2() comes from the superclass and presumably returns the listener key passed to
            // the constructor.
            clientImpl.removeLocationUpdates(this.do__2(), callback);
        } catch (RuntimeException e) {
            resultHolder.setException(e);
        }
    }
}
