/*
 * Adapts a GoogleMapImpl.OnMarkerClickListener to OnMarkerClickListenerStub. Each click builds a
 * new Marker around the incoming MarkerDelegate and returns the listener's answer to the caller.
 */
package app.map.events;

import maps.Marker;

import maps.delegate.MarkerDelegate;

import map.delegate.OnMarkerClickListenerStub;

public final class OnCameraIdleAdapter extends OnMarkerClickListenerStub {

    public final GoogleMapImpl.OnMarkerClickListener listener;

    public OnCameraIdleAdapter(GoogleMapImpl googleMapImpl, GoogleMapImpl.OnMarkerClickListener onMarkerClickListener) {
        this.listener = onMarkerClickListener;
    }

    @Override
    public final boolean onMarkerClick(MarkerDelegate markerDelegate) {
        return this.listener.onMarkerClick(new Marker(markerDelegate));
    }
}
