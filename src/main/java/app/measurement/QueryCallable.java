/*
 * Runs a storage query with name, path and value as a Callable. It first makes sure the engine is
 * initialized, then returns the query result to whoever collects the Callable.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {

    public final MeasurementServiceImpl client;
    public final String name;
    public final String path;
    public final String value;

    public QueryCallable(MeasurementServiceImpl client, String name, String path, String value) {
        this.client = client;
        this.name = name;
        this.path = path;
        this.value = value;
    }

    @Override
    public final Object call() {
        MeasurementServiceImpl.getEngine(client).ensureInitialized();
        return MeasurementServiceImpl.getEngine(client).getStorage().query(name, path, value);
    }
}
