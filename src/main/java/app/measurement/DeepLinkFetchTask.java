package app.measurement;

public final class DeepLinkFetchTask implements Runnable {
    public final AnalyticsCore manager;
    public final Route response;
    public final AppInfo callback;

    public DeepLinkFetchTask(AnalyticsCore m, Route res, AppInfo err) {
        manager = m;
        response = res;
        callback = err;
    }

    @Override
    public final void run() {
        AnalyticsCore.getDeepLinkSession(manager).refresh();
        // The session is refreshed first; a route whose location has no end time goes to the
        // server, otherwise it is processed directly.
        if (response.location.getEndTime() == null) {
            AnalyticsCore.getDeepLinkSession(manager).fetchFromServer(response, callback);
            return;
        }
        AnalyticsCore.getDeepLinkSession(manager).processRoute(response, callback);
    }
}
