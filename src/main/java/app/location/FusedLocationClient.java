/*
 * Task-based entry point to the fused location API. Each public method builds an operation object
 * and hands it to a superclass runner (try_, case_ or else_), which returns a Task. Registration
 * pairs a RequestUpdatesOperation with a RemoveUpdatesOperation sharing one listener holder, and
 * removal is looked up by the same callback and class-name tag. Results come back through callback
 * stubs that complete TaskCompletionSources.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import app.apiclient.DefaultExceptionFactory;
import app.apiclient.TaskUtils;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import com.google.android.gms.location.LocationRequest;
import location.internal.FusedLocationCallback;
import location.internal.FusedLocationCallbackStub;
import location.internal.ListenerFactory;
import location.internal.LocationRequestInternal;
import location.internal.StatusResult;

// Client for fused location requests.
public class FusedLocationClient extends com.google.android.gms.common.api.c_2<Object> {

    public FusedLocationClient(Context context) {
        super(context, LocationServices.API, null, new DefaultExceptionFactory());
    }

    /**
     * Static bridge used by RemoveUpdatesOperation, which holds a client and a completion source
     * and needs a callback for them.
     */
    public static FusedLocationCallback toTaskListener(FusedLocationClient client, TaskCompletionSource resultCallback) {
        return client.newResultCallback(resultCallback);
    }

    public final FusedLocationCallback newResultCallback(TaskCompletionSource<Boolean> callback) {
        // The returned callback completes the task with Boolean.TRUE on status code 0, and with an
        // exception otherwise.
        return new LastLocationResultCallback(this, callback);
    }

    public Task<Location> getLastLocation() {
        // The operation is passed to try_, and its execute completes the task with the service's
        // last location.
        return try_(new LastLocationOperation(this));
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallbackBase callback, Looper looper) {
        // The public LocationRequest is wrapped before it crosses to the service client.
        LocationRequestInternal wrapper = LocationRequestInternal.wrap(request);
        com.google.android.gms.common.api.internal.e_2 holder =
                com.google.android.gms.common.api.internal.f_2.do__2(
                        callback,
                        ListenerFactory.createListenerHolder(looper),
                        LocationCallbackBase.class.getSimpleName()
                );
        // Both operations come from the same holder: the register step gets the holder itself, and
        // the unregister step gets the key from holder.if__2().
        return case_(new RequestUpdatesOperation(this, holder, wrapper, holder),
                new RemoveUpdatesOperation(this, holder.if__2()));
    }

    public Task<Void> removeLocationUpdates(LocationCallbackBase locationCallback) {
        // The lookup uses the same callback and simple class name as registration, so only a
        // callback passed to requestLocationUpdates can be matched. The result is converted into a
        // Void task.
        return TaskUtils.toVoidTask(
                else_(com.google.android.gms.common.api.internal.f_2.if__2(
                        locationCallback, LocationCallbackBase.class.getSimpleName())));
    }

    // Completes a Void task from a status result.
    public static final class VoidResultCallback extends FusedLocationCallbackStub {
        public final TaskCompletionSource<Void> callback;

        public VoidResultCallback(TaskCompletionSource<Void> callback) {
            this.callback = callback;
        }

        @Override
        public final void onStatusResult(StatusResult statusResult) {
            // Only the status is used; TaskUtils turns it into a result or an exception on the
            // Void source.
            TaskUtils.setResultFromStatus(statusResult.getStatus(), callback);
        }
    }
}
