/*
 * Callback that receives the GoogleMapDelegate once the remote map is ready.
 */
package map.delegate;

import android.os.IInterface;

public interface OnMapReadyCallback extends IInterface {
    void onMapReady(GoogleMapDelegate googleMapDelegate);
}
