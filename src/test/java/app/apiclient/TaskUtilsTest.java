/*
 * Robolectric tests cover helpers that turn API statuses and boolean tasks into task outcomes, and
 * a registry of pending tasks. toVoidTask continuations run on the main looper, so each test idles
 * the looper before checking outcomes.
 */
package app.apiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.gms.result.ApiException;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskUtilsTest {
    @Test
    public void failedStatusFailsTheTaskAndSuccessCompletesIt() {
        TaskCompletionSource<String> failed = new TaskCompletionSource<>();
        // A failing status ignores the given result and fails the task with an ApiException whose
        // message is "code: status message".
        TaskUtils.setResult(new Status(8, "x"), "unused", failed);
        ApiException exception = (ApiException) failed.getTask().getException();
        assertEquals(8, exception.getStatusCode());
        assertEquals("8: x", exception.getMessage());
        assertFalse(failed.getTask().isSuccessful());

        TaskCompletionSource<String> done = new TaskCompletionSource<>();
        TaskUtils.setResult(Status.RESULT_SUCCESS, "v", done);
        assertEquals("v", done.getTask().getResult());
    }

    @Test
    public void toVoidTaskRunsItsContinuationOnTheMainLooper() {
        TaskCompletionSource<Boolean> removed = new TaskCompletionSource<>();
        // Three sources will end with true, false and an exception, one for each outcome.
        Task<Void> ok = TaskUtils.toVoidTask(removed.getTask());
        TaskCompletionSource<Boolean> gone = new TaskCompletionSource<>();
        Task<Void> refused = TaskUtils.toVoidTask(gone.getTask());
        TaskCompletionSource<Boolean> broken = new TaskCompletionSource<>();
        Task<Void> failed = TaskUtils.toVoidTask(broken.getTask());
        removed.setResult(true);
        gone.setResult(false);
        IllegalStateException cause = new IllegalStateException("binder died");
        broken.setException(cause);
        // The continuation is still queued on the main looper, so nothing has completed yet.
        assertFalse(ok.isComplete());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ok.isSuccessful());
        // A true result completes the void task with a null result.
        assertNull(ok.getResult());
        // A false result becomes a failure with status 13 and a fixed message.
        assertEquals("13: listener already unregistered", refused.getException().getMessage());
        // A failed source hands its own exception on, not the one getResult wraps it in.
        assertEquals(cause, failed.getException());
    }

    @Test
    public void registryCancelFailsOpenTasksAndLeavesFinishedOnes() {
        PendingResultRegistry registry = new PendingResultRegistry();
        TaskCompletionSource<Boolean> open = new TaskCompletionSource<>();
        TaskCompletionSource<Boolean> finished = new TaskCompletionSource<>();
        registry.addTask(open, true);
        registry.addTask(finished, true);
        finished.setResult(true);
        // The finished task's removal is still queued on the main looper when the client stops.
        registry.cancelAll();
        // cancelAll fails the task that was still open with status 16, while the finished task
        // keeps its result.
        assertEquals(16, ((ApiException) open.getTask().getException()).getStatusCode());
        assertTrue(finished.getTask().getResult());
        shadowOf(Looper.getMainLooper()).idle();
        // Once the queued removals run, nothing is left pending.
        assertFalse(registry.hasPending());
    }
}
