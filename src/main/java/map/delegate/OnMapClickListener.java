/*
 * Callback given the LatLng of a map click reported by the remote map.
 */
package map.delegate;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface OnMapClickListener extends IInterface {
    void onMapClick(LatLng latLng);
}
