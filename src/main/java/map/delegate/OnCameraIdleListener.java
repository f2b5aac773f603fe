/*
 * Callback with no arguments, run when the remote map sends the camera-idle event.
 */
package map.delegate;

import android.os.IInterface;

public interface OnCameraIdleListener extends IInterface {
    void onCameraIdle();
}
