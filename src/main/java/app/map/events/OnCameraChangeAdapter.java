/*
 * Adapts a GoogleMapImpl.OnCameraChangeListener to the delegate's OnCameraChangeListenerStub and
 * forwards each CameraPosition unchanged. The GoogleMapImpl passed to the constructor is not
 * stored.
 */
package app.map.events;

import com.google.android.gms.maps.model.CameraPosition;

import map.delegate.OnCameraChangeListenerStub;

public final class OnCameraChangeAdapter extends OnCameraChangeListenerStub {
    public final GoogleMapImpl.OnCameraChangeListener listener;

    public OnCameraChangeAdapter(GoogleMapImpl googleMapImpl, GoogleMapImpl.OnCameraChangeListener onCameraChangeListener) {
        this.listener = onCameraChangeListener;
    }

    @Override
    public final void onCameraChange(CameraPosition cameraPosition) {
        this.listener.onCameraChange(cameraPosition);
    }
}
