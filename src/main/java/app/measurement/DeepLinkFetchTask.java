package app.measurement;

public final class DeepLinkFetchTask implements Runnable {
    public final MeasurementServiceImpl manager;
    public final Route response;
    public final AppInfo callback;

    public DeepLinkFetchTask(MeasurementServiceImpl m, Route res, AppInfo err) {
        manager = m;
        response = res;
        callback = err;
    }

    @Override
    public final void run() {
        MeasurementServiceImpl.getEngine(manager).ensureInitialized();
        // The engine must be initialized; a property with no value is cleared for the app,
        // otherwise it is stored.
        if (response.location.getValue() == null) {
            MeasurementServiceImpl.getEngine(manager).clearConditionalProperty(response, callback);
            return;
        }
        MeasurementServiceImpl.getEngine(manager).setConditionalProperty(response, callback);
    }
}
