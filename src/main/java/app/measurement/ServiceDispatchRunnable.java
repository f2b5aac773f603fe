package app.measurement;

public final class ServiceDispatchRunnable implements Runnable {
    public final AnalyticsCore manager;
    public final Route event;

    public ServiceDispatchRunnable(AnalyticsCore manager, Route event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public final void run() {
        // A connect is requested first in both branches.
        AnalyticsCore.getService(manager).connect();

        // Events with no location value are stored; events with one are sent.
        if (event.location.getValue() == null) {
            AnalyticsCore.getService(manager).storeEvent(event);
        } else {
            AnalyticsCore.getService(manager).sendEvent(event);
        }
    }
}
