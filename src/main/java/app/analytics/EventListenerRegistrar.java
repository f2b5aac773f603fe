/*
 * Registers an event listener with the service's client when run as a service task. execute scans
 * the service's listener pairs. If the listener is already the first element of a pair, it logs a
 * warning and stops. Otherwise it wraps the listener in a ListenerProxy, records the pair and
 * registers the wrapper. The pair links each listener to the wrapper that the client holds.
 */
package app.analytics;

import android.util.Log;
import android.util.Pair;

import app.measurement.EventName;

public final class EventListenerRegistrar extends AppMeasurementService.ServiceTask {
  public final AppMeasurementService delegate;

  public final EventName listener;

  public EventListenerRegistrar(AppMeasurementService delegate, EventName listener) {
    // A qualified super call is required because ServiceTask is an inner class of
    // AppMeasurementService.
    delegate.super();
    this.delegate = delegate;
    this.listener = listener;
  }

  @Override
  public final void execute() {
    for (int i = 0; i < AppMeasurementService.getListeners(delegate).size(); i++) {
      Pair pair = (Pair) AppMeasurementService.getListeners(delegate).get(i);
      if (listener.equals(pair.first)) {
        Log.w(AppMeasurementService.getTag(delegate), "OnEventListener already registered.");
        return;
      }
    }

    AppMeasurementService.ListenerProxy wrapped = new AppMeasurementService.ListenerProxy(listener);
    AppMeasurementService.getListeners(delegate).add(Pair.create(listener, wrapped));
    AppMeasurementService.getClient(delegate).registerOnMeasurementEventListener(wrapped);
  }
}
