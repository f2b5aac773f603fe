package app.measurement;

public final class ServiceDispatchRunnable implements Runnable {
    public final MeasurementServiceImpl manager;
    public final Route event;

    public ServiceDispatchRunnable(MeasurementServiceImpl manager, Route event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public final void run() {
        // The engine must be initialized in both branches.
        MeasurementServiceImpl.getEngine(manager).ensureInitialized();

        // A property with no value is cleared; one with a value is stored.
        if (event.location.getValue() == null) {
            MeasurementServiceImpl.getEngine(manager).clearConditionalProperty(event);
        } else {
            MeasurementServiceImpl.getEngine(manager).setConditionalProperty(event);
        }
    }
}
