/*
 * Callback with no arguments for camera-move events from the remote map.
 */
package map.delegate;

import android.os.IInterface;

public interface OnCameraMoveListener extends IInterface {
    void onCameraMove();
}
