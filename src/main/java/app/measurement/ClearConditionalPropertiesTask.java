package app.measurement;

public final class ClearConditionalPropertiesTask implements Runnable {

    public final MeasurementServiceImpl owner;
    public final EventParcel event;
    public final String appId;

    public ClearConditionalPropertiesTask(MeasurementServiceImpl owner, EventParcel event, String appId) {
        this.owner = owner;
        this.event = event;
        this.appId = appId;
    }


    @Override
    public final void run() {
        // The engine must be initialized before the event is stored for the app.
        MeasurementServiceImpl.getEngine(owner).ensureInitialized();
        MeasurementServiceImpl.getEngine(owner).storeEvent(event, appId);
    }
}
