package app.map.events;

import map.delegate.OnCameraIdleListenerStub;

/**
 * Adapts the stub listener so camera-idle events reach the given ScanCallback.
 */
public final class ForwardingCallback extends OnCameraIdleListenerStub {

    public final GoogleMapImpl.ScanCallback delegate;

    public ForwardingCallback(GoogleMapImpl map, GoogleMapImpl.ScanCallback listener) {
        this.delegate = listener;
    }

    @Override
    public final void onCameraIdle() {
        delegate.onCameraIdle();
    }
}
