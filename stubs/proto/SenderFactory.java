package proto;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.gms.result.PendingResult;
import app.gms.result.PendingResults;
import clearcut.LogEvent;
import clearcut.LogEventSender;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' clearcut sender, which ClearcutLogger.newLogger takes from here: the sender it makes
 * records each log event it is handed in sent (one list for the process) and answers a completed success status.
 */
public final class SenderFactory {
    public static final List<LogEvent> sent = new ArrayList<>();

    public static LogEventSender createSender(Context context) {
        return logEvent -> {
            synchronized (sent) {
                sent.add(logEvent);
            }
            PendingResult<Status> result = PendingResults.createFailedResult(Status.RESULT_SUCCESS, null);
            return result;
        };
    }
}
