/*
 * Callback told that a camera move began, with the reason given as a plain int from the remote
 * side.
 */
package map.delegate;

import android.os.IInterface;

public interface OnCameraMoveStartedListener extends IInterface {
    void onCameraMoveStarted(int reason);
}
