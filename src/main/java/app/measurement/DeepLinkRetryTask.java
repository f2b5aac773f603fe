/*
 * Runs one attempt to fetch a deferred deep link on the worker thread. It skips the fetch once the
 * link is marked retrieved, and stops for good after five earlier attempts.
 */
package app.measurement;

public final class DeepLinkRetryTask implements Runnable {
    public final DeepLinkSession session;

    @Override
    public final void run() {
        DeepLinkSession session = this.session;
        session.assertOnWorkerThread();
        if (session.getConfig().deepLinkState.getValue()) {
            session.getLogger().getDebugLogger().log("Deferred Deep Link already retrieved. Not fetching again.");
            return;
        }
        // The old count is tested after the incremented one is stored, so counts 0 to 4 each lead
        // to a fetch. At 5 the counter becomes 6 and the retrieved flag is set, so later runs
        // return early.
        long attempts = session.getConfig().retryCounter.getValue();
        session.getConfig().retryCounter.setValue(1L + attempts);
        if (attempts >= 5L) {
            session.getLogger().getErrorLogger().log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
            session.getConfig().deepLinkState.store(true);
            return;
        }
        session.host.fetchDeepLink();
    }

    public DeepLinkRetryTask(DeepLinkSession session) {
        this.session = session;
    }
}
