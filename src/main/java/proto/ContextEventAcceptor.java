/*
 * Filters log events by package: an event passes only when its client info names the same package
 * as the held context.
 */
package proto;

import android.content.Context;

import clearcut.ClearcutLogger;
import clearcut.LogEvent;

/** Accepts the log events that carry its context's package. */
public final class ContextEventAcceptor implements ClearcutLogger.EventAcceptor {
    public final Context context;

    public ContextEventAcceptor(Context context) {
        this.context = context;
    }

    @Override
    public boolean accept(LogEvent logEvent) {
        // A null packageName in the event fails the check.
        return context.getPackageName().equals(logEvent.clientInfo.packageName);
    }
}
