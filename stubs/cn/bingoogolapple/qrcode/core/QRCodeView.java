/*
 * Stand-in for the BGA QR code library's core view (cn.bingoogolapple bga-qrcode-core, not served):
 * a back-camera preview (android.hardware.Camera) that hands each preview frame to the decoder of
 * its subclass while spotting, and reports a found code to the Delegate on the UI thread. The
 * member names are the ones the app calls: static_ starts the camera, extends_ starts spotting,
 * catch_ stops spotting, finally_ stops the camera, super_ turns the torch on, for_ turns it off.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

public abstract class QRCodeView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    public Camera camera;
    public Delegate delegate;
    public boolean spotting;
    public final SurfaceView preview;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Returns the text of the code in an NV21 frame, or null when the frame holds none. */
    protected abstract String processData(byte[] data, int width, int height);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Opens the back camera and starts its preview; a camera that can't be opened goes to the delegate. */
    public void static_() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            camera.setDisplayOrientation(90);
        }
        startPreview();
    }

    public void startPreview() {
        try {
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    /** Starts spotting: the next preview frames are decoded until one holds a code. */
    public void extends_() {
        spotting = true;
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    public void catch_() {
        spotting = false;
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
        }
    }

    public void finally_() {
        catch_();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void super_() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void for_() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    public void setFlashMode(String mode) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            params.setFlashMode(mode);
            camera.setParameters(params);
        } catch (RuntimeException e) {
            // A camera without a flash refuses the mode; the preview goes on.
        }
    }

    /** One code per start of spotting: a found code stops spotting, a frame without one asks for the next. */
    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        if (!spotting || frameCamera != camera) {
            return;
        }
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        final String result = processData(data, size.width, size.height);
        if (result == null) {
            frameCamera.setOneShotPreviewCallback(this);
            return;
        }
        spotting = false;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
