/*
 * Owns the one shared Camera and coordinates opening, preview, front/back switching, flash changes
 * and capture; initialize creates the static instance once and getInstance returns it, null before
 * that. The public flags takingPicture, flashChanging, switchingCamera and previewing are checked
 * so a capture, flash change or switch is refused while another is marked in progress, and
 * PictureTaker also sets takingPicture and previewing. openAndStartPreview must run first, since
 * it opens the back camera and stores the SurfaceHolder that switchCamera reuses.
 */
package camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.view.SurfaceHolder;

import app.util.AndroidUtil;
import app.util.LightSensorHelper;
import app.util.LogHelper;

import com.dorvetec.ohbike.wxapi.WXEntryActivity;

import java.io.IOException;
import java.util.List;

public final class CameraManager implements CaptureController{

	public static final int sdkVersion;
	public static CameraManager instance;
	public final boolean keepPreviewCallback;
	public final PreviewManager previewManager;
	public final PreviewFrameCallback focusManager;
	public final AutoFocusHandler autoFocusHandler;
	public final LightSensorHelper cameraState;
	public boolean takingPicture = false;
	public Context context;

	static {
		int version;
		// If reading SDK_INT throws NumberFormatException the level is taken as 10000, which makes
		// keepPreviewCallback true.
		try {
			version = Build.VERSION.SDK_INT;
		} catch (NumberFormatException nfe) {
			version = 10000;
		}
		sdkVersion = version;
	}

	public CameraManager(Context context) {
		this.previewManager = new PreviewManager(context);
		this.context = context;
		// True above API level 3; stopPreview only clears the preview callback when this is false.
		this.keepPreviewCallback = sdkVersion > 3;
		this.focusManager = new PreviewFrameCallback(this.previewManager,
				keepPreviewCallback);
		this.autoFocusHandler = new AutoFocusHandler();
		this.cameraState = new LightSensorHelper(context);
	}

	public static CameraManager getInstance() {
		return instance;
	}

	public static void initialize(Context context) {
		// Only the first context is kept; later calls do nothing.
		if (instance == null) {
			instance = new CameraManager(context);
		}
	}

	public synchronized boolean isCameraOpen() {
		return camera != null;
	}

	public void ensureFrontCamera() {
		LogHelper.logDebug("dewfrrgtge", "changeToFrontCamera=="
				+ cameraFacing + "==" + camera);
		// 2 means back, so this asks for the front camera, though switchCamera may still refuse
		// and leave the back camera open.
		if (cameraFacing == 2) {
			switchCamera();
		}
	}

	public SurfaceHolder surfaceHolder;
	// 1 = front camera, 2 = back camera
	public int cameraFacing = 2;
	public Camera camera;

	/**
	 * whichCamera follows this class's own numbering, 1 (CAMERA_FACING_FRONT) for front and 2 for
	 * back, not the platform's back value 0; with several cameras of one facing, the last index
	 * found is used.
	 */
	public Camera openCamera(int whichCamera) {
		int numberOfCameras = Camera.getNumberOfCameras();
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		int cameraBackID = -1;
		int cameraFrontID = -1;
		for (int i = 0; i < numberOfCameras; i++) {
			Camera.getCameraInfo(i, cameraInfo);
			if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
				cameraFrontID = i;
			else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK)
				cameraBackID = i;
		}
		// cameraFacing is recorded before opening, so it changes even when no matching camera
		// exists and null is returned.
		cameraFacing = whichCamera;
		Camera camera = null;
		if ((whichCamera == Camera.CameraInfo.CAMERA_FACING_FRONT)
				&& (cameraFrontID != -1)) {
			camera = Camera.open(cameraFrontID);
		} else if ((whichCamera == 2)
				&& (cameraBackID != -1)) {
			camera = Camera.open(cameraBackID);
		}
		return camera;
	}

	public boolean initialized;

	public void openAndStartPreview(SurfaceHolder holder, boolean noPreCallback)
			throws IOException {
		if (camera == null) {
			LogHelper.logDebug("dewfrrgtge", "openDriver");
			camera = openCamera(2);
			if (camera == null) {
				// No back camera available: fails with IOException before the holder or preview is
				// touched.
				throw new IOException();
			}
			camera.setPreviewDisplay(holder);
			this.surfaceHolder = holder;
			// Setup runs once per open cycle; closeCamera clears initialized so the next open
			// repeats it.
			if (!initialized) {
				initialized = true;
				previewManager.setCamera(camera);
				CameraHelper.start();
				cameraState.startListening(true);
				LogHelper.logDebug("dwewfrfgegr", "initialized");
				cameraState.focusListener = this;
			}
			LogHelper.logDebug("dewfefwf", "" + camera);
		}
		previewManager.startPreview(camera, noPreCallback);
	}

	public void setPreviewReady(boolean setInCharge) {
		cameraState.enabled = setInCharge;
	}

	@Override
	public void stop() {
		// The torch goes only through setFlashMode, which ignores it on the front camera or while
		// busy, yet the delegate calls still record torch state 1; context must be a
		// WXEntryActivity or the casts throw.
		setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		((WXEntryActivity) context).webDelegate.setTorchFlag(1);
		((WXEntryActivity) context).webDelegate.notifySetFlashLightTypeMotor(1);
		((WXEntryActivity) context).webDelegate.setTorchSwitch(1);
		((WXEntryActivity) context).webDelegate.setTorchMode(1);
	}

	public void closeCamera() {
		if (camera != null) {
			CameraHelper.stop();
			initialized = false;
			camera.release();
			LogHelper.logDebug("dewfrrgtge", "close");
			camera = null;
		}
	}

	public void enableContinuousFocus() {
		// Acts only while previewing, and sets continuous-picture focus only if the camera lists
		// it, cancelling any auto focus first.
		if ((this.camera != null) && (this.previewing)) {
			List<String> modes = this.camera.getParameters().getSupportedFocusModes();
			for (String mode : modes) {
				if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE.equals(mode)) {
					this.camera.cancelAutoFocus();
					Camera.Parameters parms = this.camera.getParameters();
					parms.setFocusMode(mode);
					this.camera.setParameters(parms);
				}
			}
		}
	}

	public void restartPreview() {
		if (null == camera) {
			return;
		}
		try {
			// previewing is false between stop and start so other guards see the preview as off;
			// if either call throws it stays false.
			previewing = false;
			camera.stopPreview();
			camera.startPreview();
			previewing = true;
			cameraState.enabled = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public boolean flashChanging = false;
	public boolean switchingCamera = false;

	public void takePicture(Camera.PictureCallback pictureCallback) {
		LogHelper.logDebug("daefwrfrw", "takePicture==" + flashChanging
				+ "==" + takingPicture + "==" + switchingCamera);
		// Refused while a capture, flash change or switch is under way; takingPicture then stays
		// true until PictureTaker's callbacks clear it.
		if (takingPicture || (null == camera) || flashChanging
				|| switchingCamera) {
			return;
		}
		takingPicture = true;
		cameraState.enabled = false;
		// Shutter and raw callbacks are null, so only the JPEG data reaches pictureCallback.
		camera.takePicture(null, null, pictureCallback);
	}

	@Override
	public void start() {
	}

	public void switchCamera() {
		try {
			LogHelper.logDebug("dewfrrgtge", "changeCamera==" + flashChanging
					+ "==" + takingPicture + "==" + switchingCamera);
			// Also refused without a stored surface holder, or when
			// AndroidUtil.isIntervalElapsed(600L) returns false.
			if ((null == camera) || (surfaceHolder == null)
					|| (switchingCamera)
					|| (!AndroidUtil.isIntervalElapsed(600L)) || takingPicture
					|| flashChanging) {
				return;
			}
			LogHelper.logDebug("ddee", "" + switchingCamera);
			switchingCamera = true;
			previewing = false;
			setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.stopPreview();
			camera.release();
			camera = null;
			// cameraFacing still holds the released camera's side here, so the new side is its
			// opposite.
			if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				camera = openCamera(2);

			} else if (cameraFacing == 2) {
				camera = openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
			}
			previewing = true;
			// Fallback when the front camera is missing: with facing 2, openCamera(1) returns null
			// and sets cameraFacing to 1, then openCamera(2) opens the back camera and resets it
			// to 2.
			if (camera == null) {
				camera = openCamera(2);
			}
			camera.setPreviewDisplay(surfaceHolder);
			this.previewManager.startPreview(camera, false);
			camera.startPreview();
			switchingCamera = false;
		} catch (Exception e) {
			// Any failure, including no camera at all, clears both flags so later switches and
			// captures are not blocked.
			previewing = false;
			switchingCamera = false;
			e.printStackTrace();
		}
	}

	public boolean previewing;

	public void setPreviewing(boolean paramBoolean) {
		previewing = paramBoolean;
	}

	public void resumePreview() {
		// Does nothing when already previewing, so repeated calls do not restart the preview.
		if (null == camera || previewing) {
			return;
		} else {
			camera.startPreview();
			previewing = true;
		}
	}

	public void setFlashMode(String paramString) {
		// Flash is changed only on the back camera; the front camera ignores every request.
		if (cameraFacing != 2) {
			return;
		}
		LogHelper.logDebug("daefwrfrw", "changeFlashStatus==" + flashChanging
				+ "==" + takingPicture + "==" + switchingCamera);
		if ((null == camera) || (!isCameraOpen()) || flashChanging
				|| takingPicture || switchingCamera) {
			return;
		} else {
			try {
				// While set, flashChanging makes takePicture and switchCamera refuse; a failure
				// clears it and is swallowed.
				flashChanging = true;
				Camera.Parameters params = camera.getParameters();
				params.setFlashMode(paramString);
				camera.setParameters(params);
				flashChanging = false;
			} catch (Exception e) {
				flashChanging = false;
				return;
			}
		}
	}

	public void stopPreview() {
		try {
			if (camera != null) {
				if (!keepPreviewCallback) {
					camera.setPreviewCallback(null);
				}
				previewing = false;
				camera.stopPreview();
				// Clears the handlers on focusManager and autoFocusHandler; autoFocusHandler then
				// only logs any late result.
				focusManager.setHandler(null, 0);
				autoFocusHandler.setHandler(null, 0);
				cameraState.stopListening();
			}
		} catch (Exception e) {
			return;
		}
	}
}
