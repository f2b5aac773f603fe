/*
 * Adapts a GoogleMapImpl.OnCameraMoveListener to OnCameraMoveListenerStub.
 * GoogleMapImpl.setOnCameraMoveListener creates one for each non-null listener it is given.
 */
package app.map.events;

import map.delegate.OnCameraMoveListenerStub;

/**
 * Passes each onCameraMove on to the listener.
 */
public final class OnCameraLoadedAdapter extends OnCameraMoveListenerStub {

    public final GoogleMapImpl.OnCameraMoveListener listener;

    public OnCameraLoadedAdapter(GoogleMapImpl googleMapImpl, GoogleMapImpl.OnCameraMoveListener onCameraMoveListener) {
        this.listener = onCameraMoveListener;
    }

    @Override
    public final void onCameraMove() {
        this.listener.onCameraMove();
    }
}
