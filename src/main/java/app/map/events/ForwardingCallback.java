package app.map.events;

import map.delegate.OnCameraIdleListenerStub;

/**
 * Adapts the stub listener so camera-idle events reach the given ObjectWrapper.
 */
public final class ForwardingCallback extends OnCameraIdleListenerStub {

    public final GoogleMapImpl.OnCameraIdleListener delegate;

    public ForwardingCallback(GoogleMapImpl map, GoogleMapImpl.OnCameraIdleListener listener) {
        this.delegate = listener;
    }

    @Override
    public final void onCameraIdle() {
        delegate.onCameraIdle();
    }
}
