package app.measurement;

import java.util.concurrent.Callable;

public final class DeepLinkLookupTask implements Callable {
    public final AnalyticsCore manager;
    public final String appId;
    public final String token;
    public final String path;

    public DeepLinkLookupTask(AnalyticsCore m, String appId, String token, String path) {
        manager = m;
        this.appId = appId;
        this.token = token;
        this.path = path;
    }

    @Override
    public final Object call() {
        // Each call refreshes the session, then returns the lookup service's result for this app
        // id, token and path.
        AnalyticsCore.getDeepLinkSession(manager).refresh();
        return AnalyticsCore.getDeepLinkSession(manager).getLookupService().lookup(appId, token, path);
    }
}
