/*
 * Abstract picture callback that also listens for capture events and must be able to release its
 * bitmap.
 */
package camera;

import android.hardware.Camera;

public abstract class BasePictureCallback implements Camera.PictureCallback,CaptureListener {

	public BasePictureCallback() {
	}

	public abstract void recycleBitmap();
}
