/*
 * Handles an app moving to the background, using the owner and the two timestamps carried by a
 * TimedPostTask. It makes sure the host is initialized and logs the transition. It may then set
 * the session state's foreground flag. Unless the config reports disabled, it ends the current
 * session at the background time and sends a session event. Last, it logs an "_ab" event with
 * origin "auto", carrying whatever params were gathered.
 */
package app.measurement;

import android.os.Bundle;

public final class AppBackgroundRunnable implements Runnable {
    public final TimedPostTask params;

    public AppBackgroundRunnable(TimedPostTask params) {
        this.params = params;
    }

    @Override
    public final void run() {
        TimedPostTask p = this.params;
        DeepLinkScheduler sessionManager = p.owner;
        long appPreviousBackgroundTimeMillis = p.startMillis;
        long appBackgroundTimeMillis = p.endMillis;
        Bundle params = new Bundle();
        sessionManager.host.ensureInitialized();
        sessionManager.host.getLogger().getVerboseLogger().log("Application going to the background");

        // The foreground flag is only touched when BACKGROUND_FLAG is enabled; otherwise it keeps
        // its current value.
        if  (sessionManager.host.getSettings().isEnabled(ExperimentFlags.BACKGROUND_FLAG)) {
            sessionManager.host.getSessionState().foregroundFlag.set(true);
        }

        // When the config is disabled, the session end and the session event are skipped, but the
        // "_ab" event below is still logged with an empty bundle.
        if (!sessionManager.host.getConfig().isDisabled()) {
            sessionManager.host.sessionTracker.onSessionEnd(appBackgroundTimeMillis);
            boolean includeDefaultParams;

            if (sessionManager.host.getSettings().isEnabled(ExperimentFlags.DEFAULT_PARAMS_FLAG)) {
                // "_et" holds the session duration measured up to the background time, and the
                // event helper's default params are then merged into the same bundle. The session
                // event is told to include default params only on this branch.
                params.putLong("_et", p.owner.host.getSessionDuration(appBackgroundTimeMillis));
                Bundle tmp = sessionManager.host.getEventHelper().getParams(true);
                includeDefaultParams = true;
                BundleUtils.mergeBundle(tmp, params, true);
            } else {
                includeDefaultParams = false;
            }

            sessionManager.host.sendSessionEvent(false, includeDefaultParams, appBackgroundTimeMillis);
        }

        // The event is stamped with startMillis, while the session above was ended at endMillis.
        sessionManager.host.getEventLogger().logEvent("auto", "_ab", appPreviousBackgroundTimeMillis, params);
    }
}
