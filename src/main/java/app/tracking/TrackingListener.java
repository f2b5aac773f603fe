package app.tracking;

/**
 * Receives tracking events; EventTracker calls none.
 */
public interface TrackingListener {
}
