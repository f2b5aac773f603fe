/*
 * Callback that receives a CameraPosition when the remote map reports a camera change.
 */
package map.delegate;

import android.os.IInterface;

import com.google.android.gms.maps.model.CameraPosition;

public interface OnCameraChangeListener extends IInterface {
    void onCameraChange(CameraPosition cameraPosition);
}
