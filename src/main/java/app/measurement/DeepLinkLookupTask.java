package app.measurement;

import java.util.concurrent.Callable;

public final class DeepLinkLookupTask implements Callable {
    public final MeasurementServiceImpl manager;
    public final String appId;
    public final String token;
    public final String path;

    public DeepLinkLookupTask(MeasurementServiceImpl m, String appId, String token, String path) {
        manager = m;
        this.appId = appId;
        this.token = token;
        this.path = path;
    }

    @Override
    public final Object call() {
        // Each call checks the engine, then returns the stored conditional properties for this
        // app id, origin (token) and name (path).
        MeasurementServiceImpl.getEngine(manager).ensureInitialized();
        return MeasurementServiceImpl.getEngine(manager).getStorage().queryValues(appId, token, path);
    }
}
