/*
 * Declares a callback that is handed a GoogleMapImpl through onMapReady.
 */
package app.map.events;

public interface MapReadyCallback {
    void onMapReady(GoogleMapImpl googleMapImpl);
}
