package camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;

import app.model.StorageManager;
import app.util.AndroidUtil;
import app.util.BitmapSaver;
import app.util.LogHelper;

import host.ActivityHost;

import java.io.File;

/**
 * The licence, ID card and passport capture: each shot (or picked image) is saved and kept in
 * StorageManager.files under the number of the document side being captured
 * (StorageManager.captureState); onExit keeps the card ID shot the same way.
 */
public class DrivingImageCapture extends BasePictureCallback {

	public ActivityHost activityHost;
	public Bitmap bitmap;
	public File file;
	public Camera camera;

	public DrivingImageCapture(ActivityHost activityHost) {
		super();
		this.activityHost = activityHost;
	}

	@Override
	public void onPictureTaken(byte[] imageData, Camera camera) {
		try {
			this.camera = camera;
			CameraManager.getInstance().previewing = false;
			CameraManager.getInstance().takingPicture = false;
			camera.stopPreview();
			recycleBitmap();
			bitmap = AndroidUtil.decodeScreenBitmap(activityHost.getContext(), imageData);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			activityHost.getWebDelegate().hideProgress();
		}
	}

	@Override
	public void onPrepare() {
		recycleBitmap();
		file = null;
	}

	@Override
	public void onFillMissing(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public void onFileReady(File file, Bitmap bitmap) {
		this.file = file;
		this.bitmap = bitmap;
	}

	/** Keeps the current shot, or the picked file, for the side being captured. */
	@Override
	public void onCapture() {
		File saved = file;
		if (saved == null && bitmap != null && !bitmap.isRecycled()) {
			saved = BitmapSaver.saveImage((Context) activityHost, bitmap);
		}
		if (saved != null) {
			StorageManager.getInstance().files.put(String.valueOf(StorageManager.captureState), saved);
			LogHelper.sendRequest(activityHost, "NativeUploadDriving.uploadDrivingPicture", "{\"des\":\"save Image successful\"}");
		}
		file = null;
	}

	@Override
	public void onTakePicture() {
		onCapture();
		onRelease();
	}

	@Override
	public void onRelease() {
		try {
			if (camera != null) {
				camera.startPreview();
				CameraManager.getInstance().previewing = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			CameraManager.getInstance().takingPicture = false;
		}
	}

	@Override
	public void onReset() {
		StorageManager.getInstance().files.remove(String.valueOf(StorageManager.captureState));
	}

	@Override
	public void onExit() {
		onCapture();
	}

	@Override
	public void recycleBitmap() {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		bitmap = null;
	}
}
