package com.google.android.gms.common.api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import account.service.ResultTasks;
import app.gms.result.ApiException;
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
    /** Fails with the status itself, as the tree's StatusPendingResult does. */
    private static BasePendingResult<Status> statusResult() {
        return new BasePendingResult<Status>(Looper.getMainLooper()) {
            @Override
            public Status createFailedResult(Status status) {
                return status;
            }
        };
    }

    @Test
    public void failedResultAwaitsWithItsCodeAndCallbackRunsOnTheMainLooper() {
        BasePendingResult<Status> failed = statusResult();
        failed.setResult(new Status(13));
        assertEquals(13, failed.await(0, TimeUnit.MILLISECONDS).getStatusCode());

        BasePendingResult<Status> pending = statusResult();
        List<Status> delivered = new ArrayList<>();
        pending.setResultCallback(delivered::add);
        pending.setResult(Status.RESULT_SUCCESS);
        assertTrue(delivered.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Status.RESULT_SUCCESS, delivered.get(0));
    }

    @Test
    public void timeoutAndCancelEndWithTheirStatusAndLaterResultsAreIgnored() {
        BasePendingResult<Status> late = statusResult();
        assertEquals(15, late.await(0, TimeUnit.MILLISECONDS).getStatusCode());

        BasePendingResult<Status> canceled = statusResult();
        Task<Void> task = ResultTasks.toTask(canceled);
        canceled.cancel();
        canceled.setResult(Status.RESULT_SUCCESS);
        assertTrue(canceled.isCanceled());
        assertEquals(16, ((ApiException) task.getException()).getStatusCode());

        BasePendingResult<Status> succeeded = statusResult();
        Task<Void> done = ResultTasks.toTask(succeeded);
        succeeded.setResult(Status.RESULT_SUCCESS);
        assertTrue(done.isSuccessful());
        assertNull(done.getResult());
    }
}
