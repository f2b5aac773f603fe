/*
 * Receives the JPEG from a capture, turns it into a bitmap and saves it to a file, sending status
 * requests named NativeBLE.* through LogHelper.sendRequest. onPictureTaken stops the preview and
 * decodes the data into the bitmap field; onTakePicture then reports success and passes that field
 * to saveBitmap, which writes and recycles it on TaskExecutor and reports the result.
 * onPictureTaken must come first, or saveBitmap reports a missing bitmap. Several listener
 * callbacks are left empty.
 */
package camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;

import app.geometry.JsBridgeHandler;
import app.util.AndroidUtil;
import app.util.BitmapSaver;
import app.util.LogHelper;
import app.util.TaskExecutor;

import host.ActivityHost;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureTaker extends BasePictureCallback {

	/**
	 * Static, so every instance shares it; the save task reads it when it runs, which decides
	 * between motor and non-motor request names.
	 */
	public static boolean isMotorTrip = false;

	public ActivityHost activityHost;

	public PictureTaker(ActivityHost activityHost) {
		super();
		this.activityHost = activityHost;
	}

	public Bitmap bitmap;

	public Camera camera;

	@Override
	public void onCapture() {

	}

	@Override
	public void onPrepare() {

	}

	public final void saveBitmap(final Bitmap bitmap) throws JSONException {
		// A null or already recycled bitmap is reported as a failure and nothing is saved.
		if (bitmap == null || bitmap.isRecycled()) {
			JSONObject jsonObject = new JSONObject();
			if (isMotorTrip) {
				jsonObject.put("des", "uploadMotorEndTripPictureFailed,bitmap is null");
				LogHelper.sendRequest(activityHost, "NativeBLE.uploadMotorEndTripPictureFailed", jsonObject.toString());
			} else {
				jsonObject.put("des", "uploadEndTripPictureFailed,bitmap is null");
				LogHelper.sendRequest(activityHost, "NativeBLE.uploadEndTripPictureFailed", jsonObject.toString());
			}
			return;
		}
		TaskExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// Runs on TaskExecutor. When called from onTakePicture, the bitmap saved here
					// is the one passed in, which is freed right afterwards.
					imageFile = BitmapSaver.saveImage((Context) getActivityHost(PictureTaker.this), bitmap);
					LogHelper.logDebug("dwfregtet", "saveBitmap==" + PictureTaker.this.imageFile);
					// Recycled after saving; the bitmap field may still point to it, and
					// recycleBitmap then skips it because isRecycled is true.
					bitmap.recycle();
					if (isMotorTrip) {
						if (imageFile != null) {
							LogHelper.sendRequest(getActivityHost(PictureTaker.this), "NativeBLE.uploadMotorEndTripPicture", "{\"des\":\"save Image successful\"}");
						}
						// Motor trips start the upload even when no file came back; other trips
						// only send the success request.
						JsBridgeHandler.getInstance(getActivityHost(PictureTaker.this)).uploadMotorEndTripPicture();
					} else {
						if (imageFile != null) {
							LogHelper.sendRequest(getActivityHost(PictureTaker.this), "NativeBLE.uploadEndTripPicture", "{\"des\":\"save Image successful\"}");
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
					if (isMotorTrip) {
						LogHelper.sendRequest(getActivityHost(PictureTaker.this), "NativeBLE.uploadMotorEndTripPictureFailed", "{\"des\":\"uploadMotorEndTripPictureFailed,save Image failed\"}");
					} else {
						LogHelper.sendRequest(getActivityHost(PictureTaker.this), "NativeBLE.uploadEndTripPictureFailed", "{\"des\":\"uploadEndTripPictureFailed,save Image failed\"}");
					}
				}
			}
		});
	}

	@Override
	public void onFillMissing(Bitmap bitmap) {

	}

	@Override
	public void onPictureTaken(byte[] imageData, Camera camera) {
		try {
			this.camera = camera;
			// Clears CameraManager's capture flags and readiness before stopping the preview, so a
			// new capture is allowed once this returns.
			CameraManager.getInstance().previewing = false;
			CameraManager.getInstance().takingPicture = false;
			CameraManager.getInstance().setPreviewReady(false);
			camera.stopPreview();
			// Frees the previous capture's bitmap before decoding the new one into the field.
			recycleBitmap();
			bitmap = AndroidUtil.decodeScreenBitmap(activityHost.getContext(), imageData);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Progress is hidden and reset whether or not decoding succeeded.
			activityHost.getWebDelegate().hideProgress();
			activityHost.getWebDelegate().resetProgress();
		}
	}

	@Override
	public void onTakePicture() {
		try {
			// Only non-motor trips restart the preview; the finally block mirrors this by setting
			// previewing to !isMotorTrip, e.g. false for a motor trip.
			if (!isMotorTrip && (this.camera != null)) {
				this.camera.startPreview();
			}
			if (isMotorTrip) {
				LogHelper.sendRequest(activityHost, "NativeBLE.uploadMotorEndTripPicture", "{\"des\":\"Take Picture Success\"}");
			} else {
				LogHelper.sendRequest(activityHost, "NativeBLE.uploadEndTripPicture", "{\"des\":\"Take Picture Success\"}");
			}
			saveBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			CameraManager.getInstance().previewing = !isMotorTrip;
			CameraManager.getInstance().takingPicture = false;
		}
	}

	@Override
	public void recycleBitmap() {
		// Repeat calls do nothing once the field is null or recycled.
		if ((bitmap != null) && (!bitmap.isRecycled())) {
			LogHelper.logDebug("dwfregtet", "recycleBitmap");
			bitmap.recycle();
			bitmap = null;
		}
	}

	@Override
	public void onReset() {

	}

	@Override
	public void onExit() {

	}

	@Override
	public void onFileReady(File file, Bitmap bitmap) {

	}

	/**
	 * Lets the anonymous save task reach activityHost.
	 */
	public static ActivityHost getActivityHost(PictureTaker paramEndTripPictureTaker) {
		return paramEndTripPictureTaker.activityHost;
	}

	/**
	 * Written on the TaskExecutor thread by the save task; null when saving returned no file.
	 */
	public File imageFile;


	@Override
	public void onRelease() {
		try {
			// Restarts preview on the camera stored by onPictureTaken, frees the bitmap and always
			// clears takingPicture, but leaves previewing unchanged.
			if (camera != null) {
				camera.startPreview();
			}
			recycleBitmap();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			CameraManager.getInstance().takingPicture = false;
		}
	}
}
