/*
 * Delivers one LogEvent and returns a pending Status result.
 */
package clearcut;

import app.gms.result.PendingResult;

import com.google.android.gms.common.api.Status;

public interface LogEventSender {

    PendingResult<Status> send(LogEvent logEvent);
}
