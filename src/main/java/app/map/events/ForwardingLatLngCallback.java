/*
 * Bridges OnMapClickListenerStub to GoogleMapImpl.OnMapClickListener: each onMapClick call goes
 * straight to the listener given at construction, with the same LatLng.
 */
package app.map.events;

import com.google.android.gms.maps.model.LatLng;
import map.delegate.OnMapClickListenerStub;

public final class ForwardingLatLngCallback extends OnMapClickListenerStub {
     public final GoogleMapImpl.OnMapClickListener delegate;

     public ForwardingLatLngCallback(GoogleMapImpl map, GoogleMapImpl.OnMapClickListener listener) {
          this.delegate = listener;
     }

    @Override
    public final void onMapClick(LatLng latLng) {
        delegate.onMapClick(latLng);
    }
}
