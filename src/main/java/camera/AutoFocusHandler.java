/*
 * Forwards one autofocus result to a Handler: onAutoFocus posts message what with the Boolean
 * success flag 300 ms later, then drops the handler, so later results are only logged until
 * setHandler is called again.
 */
package camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

@SuppressWarnings("deprecation")
public final class AutoFocusHandler implements Camera.AutoFocusCallback {

	public int what;

	public Handler handler;

	public static final String TAG = AutoFocusHandler.class.getSimpleName();

	public AutoFocusHandler() {
		super();
	}

	public void setHandler(Handler handler, int what) {
		this.handler = handler;
		this.what = what;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		if (this.handler != null) {
			Message message = this.handler.obtainMessage(this.what, success);
			this.handler.sendMessageDelayed(message, 300L);
			this.handler = null;
		} else {
			Log.d(TAG, "自动对焦没信息返回");
		}
	}
}
