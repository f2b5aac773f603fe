package app.measurement;

public final class ClearConditionalPropertiesTask implements Runnable {

    public final MeasurementManager owner;
    public final EventParcel event;
    public final String appId;

    public ClearConditionalPropertiesTask(MeasurementManager owner, EventParcel event, String appId) {
        this.owner = owner;
        this.event = event;
        this.appId = appId;
    }


    @Override
    public final void run() {
        // The queue is flushed before consuming, so earlier queued work is handled before this
        // event.
        MeasurementManager.getEngine(owner).flushQueue();
        MeasurementManager.getEngine(owner).consumeEvent(event, appId);
    }
}
