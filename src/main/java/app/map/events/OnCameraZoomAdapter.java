/*
 * Adapts a GoogleMapImpl.OnCameraMoveStartedListener to OnCameraMoveStartedListenerStub and passes
 * the reason int through unchanged. GoogleMapImpl installs one for each non-null listener.
 */
package app.map.events;

import map.delegate.OnCameraMoveStartedListenerStub;

public final class OnCameraZoomAdapter extends OnCameraMoveStartedListenerStub {

    public final GoogleMapImpl.OnCameraMoveStartedListener listener;

    public OnCameraZoomAdapter(GoogleMapImpl googleMapImpl, GoogleMapImpl.OnCameraMoveStartedListener onCameraMoveStartedListener) {
        this.listener = onCameraMoveStartedListener;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        this.listener.onCameraMoveStarted(reason);
    }
}
