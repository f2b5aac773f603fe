package camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.List;

/** Sets up the camera's preview: orientation, the preview size nearest the screen, autofocus. */
public final class PreviewManager {
	public final Context context;
	public Camera.Size previewSize;

	public PreviewManager(Context context) {
		this.context = context;
	}

	/** Picks the preview size once for a newly opened camera. */
	public void setCamera(Camera camera) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int wanted = Math.max(metrics.widthPixels, metrics.heightPixels) * Math.min(metrics.widthPixels, metrics.heightPixels);
		List<Camera.Size> sizes = camera.getParameters().getSupportedPreviewSizes();
		previewSize = null;
		for (int i = 0; sizes != null && i < sizes.size(); i++) {
			Camera.Size size = sizes.get(i);
			if (previewSize == null || Math.abs(size.width * size.height - wanted) < Math.abs(previewSize.width * previewSize.height - wanted)) {
				previewSize = size;
			}
		}
	}

	/** Applies the settings before the preview starts; with noPreCallback no frame callback is kept. */
	public void startPreview(Camera camera, boolean noPreCallback) {
		Camera.Parameters params = camera.getParameters();
		if (previewSize != null) {
			params.setPreviewSize(previewSize.width, previewSize.height);
		}
		List<String> modes = params.getSupportedFocusModes();
		if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
			params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
		}
		camera.setParameters(params);
		camera.setDisplayOrientation(90);
		if (noPreCallback) {
			camera.setPreviewCallback(null);
		}
	}
}
