package app.apiclient;

import com.google.android.gms.common.api.Status;

import app.gms.result.ApiException;
import app.tasks.Continuation;
import app.tasks.Task;

/**
 * Fails with an {@link ApiException} when the unregistration task reports that the listener was already gone.
 */
public final class UnregisterResultConverter implements Continuation {
    @Override
    public final Object then(Task task) throws ApiException {
        // False becomes status 13. A null result fails while unboxing.
        if (!((Boolean) task.getResult())) {
            throw new ApiException(new Status(13, "listener already unregistered"));
        }
        // A true result completes with null.
        return null;
    }
}
