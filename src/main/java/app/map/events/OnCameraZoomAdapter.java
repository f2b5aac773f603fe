package app.map.events;

import map.delegate.OnCameraMoveStartedListenerStub;

/**
 * Passes move-started events on with their int argument unchanged.
 */
public final class OnCameraZoomAdapter extends OnCameraMoveStartedListenerStub {

    public final GoogleMapImpl.OnCameraZoomListener listener;

    public OnCameraZoomAdapter(GoogleMapImpl googleMapImpl, GoogleMapImpl.OnCameraZoomListener onCameraZoomListener) {
        this.listener = onCameraZoomListener;
    }

    @Override
    public final void onCameraMoveStarted(int zoom) {
        this.listener.onCameraMoveStarted(zoom);
    }
}
