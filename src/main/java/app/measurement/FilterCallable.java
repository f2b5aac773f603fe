/*
 * Runs a storage query for one app's id, namespace and key as a Callable, and returns the query
 * result to whoever collects it.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class FilterCallable implements Callable {

    public final AppInfo request;
    public final MeasurementServiceImpl client;
    public final String namespace;
    public final String key;

    public FilterCallable(MeasurementServiceImpl client, AppInfo request, String namespace, String key) {
        this.client = client;
        this.request = request;
        this.namespace = namespace;
        this.key = key;
    }

    @Override
    public final Object call() {
        // The engine must be initialized before its storage is used.
        MeasurementServiceImpl.getEngine(client).ensureInitialized();
        return MeasurementServiceImpl.getEngine(client).getStorage().query(request.appId, namespace, key);
    }
}
