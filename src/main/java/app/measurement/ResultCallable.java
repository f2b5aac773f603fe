/*
 * Queries stored values for an app as a Callable: it makes sure the service's engine is
 * initialized, then asks its storage for values matching config.appId, this appId and origin, and
 * returns that result.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {

    public final String appId;
    public final AppInfo config;
    public final MeasurementServiceImpl owner;
    public final String origin;

    public ResultCallable(MeasurementServiceImpl measurementManager, AppInfo config, String appId, String origin) {
        owner = measurementManager;
        this.config = config;
        this.appId = appId;
        this.origin = origin;
    }

    @Override
    public final Object call() {
        MeasurementServiceImpl.getEngine(owner).ensureInitialized();
        return MeasurementServiceImpl.getEngine(owner).getStorage().queryValues(config.appId, appId, origin);
    }
}
