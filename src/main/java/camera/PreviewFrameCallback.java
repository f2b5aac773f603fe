/*
 * setHandler arms the callback, and the next frame that arrives while it is armed goes to that
 * handler. handler is then cleared, so later frames are dropped until setHandler is called again.
 * The size sent with a frame is the one PreviewManager chose.
 */
package camera;

import android.hardware.Camera;
import android.os.Handler;

/** Hands the next preview frame to the handler set, once, as message `what` with the frame size. */
public final class PreviewFrameCallback implements Camera.PreviewCallback {
	public final PreviewManager previewManager;
	public final boolean keepCallback;
	public Handler handler;
	public int what;

	public PreviewFrameCallback(PreviewManager previewManager, boolean keepCallback) {
		this.previewManager = previewManager;
		this.keepCallback = keepCallback;
	}

	public void setHandler(Handler handler, int what) {
		this.handler = handler;
		this.what = what;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Without keepCallback, the first frame removes this callback from the camera even when no
		// handler is armed, and that frame is lost.
		if (!keepCallback) {
			camera.setPreviewCallback(null);
		}
		Handler target = handler;
		if (target != null) {
			Camera.Size size = previewManager.previewSize;
			// arg1 is the width, arg2 the height and obj the raw frame bytes. Both sizes are 0
			// when PreviewManager picked no preview size.
			target.obtainMessage(what, size == null ? 0 : size.width, size == null ? 0 : size.height, data).sendToTarget();
			handler = null;
		}
	}
}
