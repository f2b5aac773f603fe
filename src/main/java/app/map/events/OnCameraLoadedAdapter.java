package app.map.events;

import map.delegate.OnCameraMoveListenerStub;

/**
 * Calls onMapLoaded each time onCameraMove is delivered.
 */
public final class OnCameraLoadedAdapter extends OnCameraMoveListenerStub {

    public final GoogleMapImpl.OnMapLoadedCallback listener;

    public OnCameraLoadedAdapter(GoogleMapImpl googleMapImpl, GoogleMapImpl.OnMapLoadedCallback onMapLoadedCallback) {
        this.listener = onMapLoadedCallback;
    }

    @Override
    public final void onCameraMove() {
        // Nothing limits this to one call, so the callback can run many times.
        this.listener.onMapLoaded();
    }
}
