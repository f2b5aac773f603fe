/*
 * Checks how pending results finish. A failed result returns its status code from a zero-length
 * await, and it hands its status to a callback only once the main looper runs. An unset
 * StatusPendingResult gives code 15 from a zero wait. Canceling makes the Task from ResultTasks
 * fail with an ApiException of code 16, and a result set later does not undo that. A successful
 * result completes the Task with a null result.
 */
package com.google.android.gms.common.api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import account.service.ResultTasks;
import app.apiclient.StatusPendingResult;
import app.gms.result.ApiException;
import app.gms.result.PendingResult;
import app.gms.result.PendingResults;
import app.tasks.Task;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BasePendingResultTest {
    @Test
    public void failedResultAwaitsWithItsCodeAndCallbackRunsOnTheMainLooper() {
        PendingResult<Status> failed = PendingResults.createFailedResult(new Status(13), null);
        assertEquals(13, failed.await(0, TimeUnit.MILLISECONDS).getStatusCode());

        PendingResult<Status> pending = PendingResults.createFailedResult(new Status(7), null);
        List<Status> delivered = new ArrayList<>();
        // The callback is queued rather than run inline, so the list stays empty until the main
        // looper is idled.
        pending.setResultCallback(delivered::add);
        assertTrue(delivered.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, delivered.get(0).getStatusCode());

        // createResult refuses a success status with a null argument by throwing
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> PendingResults.createResult(Status.RESULT_SUCCESS, null));
    }

    @Test
    public void timeoutAndCancelEndWithTheirStatusAndLaterResultsAreIgnored() {
        StatusPendingResult late = new StatusPendingResult(null);
        // No result was ever set, so the zero-length wait returns status code 15 instead of
        // blocking.
        assertEquals(15, ((Status) late.await(0, TimeUnit.MILLISECONDS)).getStatusCode());

        StatusPendingResult canceled = new StatusPendingResult(null);
        Task<Void> task = ResultTasks.toTask(canceled);
        canceled.cancel();
        // This setResult comes after cancel, so it checks that the result stays canceled and the
        // Task still fails.
        canceled.setResult(Status.RESULT_SUCCESS);
        assertTrue(canceled.isCanceled());
        assertEquals(16, ((ApiException) task.getException()).getStatusCode());

        StatusPendingResult succeeded = new StatusPendingResult(null);
        Task<Void> done = ResultTasks.toTask(succeeded);
        succeeded.setResult(Status.RESULT_SUCCESS);
        assertTrue(done.isSuccessful());
        assertNull(done.getResult());
    }
}
