/*
 * Shows a live camera preview in a caller-supplied FrameLayout and ties it to the host's
 * lifecycle. attachSurfaceView adds a SurfaceView at containerIndex with this object as its holder
 * callback. surfaceCreated then marks surfaceReady and opens the camera through the CameraManager
 * singleton, and ON_STOP removes the view and releases the camera. The attached flag keeps adding
 * and removing paired, and ON_RESUME re-adds the view only after a surface has been created once.
 * Capture goes through initCameraHandler, which picks a callback by cameraType.
 */
package com.dorvetec.ohbike.GUI;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import camera.BasePictureCallback;
import camera.CameraManager;
import camera.DrivingImageCapture;
import camera.PictureTaker;

import capture.CaptureHolder;

import com.dorvetec.ohbike.wxapi.WXEntryActivity;

import host.ActivityHost;

import app.util.LogHelper;

public class CameraPreview extends ViewGroup
        implements
        android.view.SurfaceHolder.Callback, LifecycleObserver {

    public FrameLayout container;
    public SurfaceView surfaceView;
    public int containerIndex;
    public Boolean surfaceReady = false;
    public Boolean attached = false;

    // 1 selects the video handler, 0 the photo handler
    public int cameraType = 0;
    public BasePictureCallback videoHandler;
    public BasePictureCallback photoHandler;
    /**
     * Returns the handler for the given type, which is null until initCameraHandler has created
     * it; any type other than 0 or 1 also gives null.
     */
    public BasePictureCallback getHandlerByType(int camerType)
    {
        if(camerType == 1)
            return videoHandler;
        else if(camerType == 0)
            return photoHandler;
        return null;
    }

    public Context activity;


    /**
     * CameraManager is initialized here, before any getInstance call in this class. The
     * SurfaceView starts with MATCH_PARENT params, which are replaced by the container's size when
     * it is attached.
     */
    public CameraPreview(Context context, FrameLayout _container, int _containerIndex) {
        super(context);
        activity = context;
        container = _container;
        containerIndex = _containerIndex;
        CameraManager.initialize(activity);
        surfaceView = new SurfaceView(activity);
        surfaceView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Passes the string unchanged to setFlashMode; nothing happens if the manager has no instance.
     */
    public void sendCameraMessage( String message) {
        if (CameraManager.getInstance() != null) {
            CameraManager.getInstance().setFlashMode(message);
        }
    }
    /**
     * Preview is stopped before the camera is closed. Removing the callback means the next attach,
     * which adds it again, leaves it registered only once.
     */
    public final void releaseCamera() {

        CameraManager.getInstance().stopPreview();
        CameraManager.getInstance().closeCamera();
        surfaceView.getHolder().removeCallback(this);
    }



    /**
     * Returns at once if the camera is already open, so a repeated surfaceCreated does not open it
     * a second time.
     */
    public final void openCamera(android.view.SurfaceHolder surfaceHolder) {

        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }

        if (CameraManager.getInstance().isCameraOpen()) {
            return;
        }
        // On any exception the manager is marked not previewing and the camera is closed, so the
        // next attempt starts from a closed camera.
        try {
            CameraManager.getInstance().openAndStartPreview(surfaceHolder,false);
            CameraManager.getInstance().resumePreview();
            CameraManager.getInstance().setPreviewing(true);
            CameraManager.getInstance().enableContinuousFocus();

        } catch (java.lang.Exception e) {
            LogHelper.logDebug("dwfrefrg", "openCamera failed: " + e);
            CameraManager.getInstance().setPreviewing(false);
            CameraManager.getInstance().closeCamera();
        }
    }

    public final void openCameraWithSurface() {
        openCamera(surfaceView.getHolder());
    }

    public void startPreview() {

        if (CameraManager.getInstance() != null) {
            CameraManager.getInstance().restartPreview();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        LogHelper.logDebug("dwfrefrg","camera onResume");
        // The view is re-added only if a surface was created before. The web delegate refresh
        // below runs on every resume and needs the context to be a WXEntryActivity.
        if (surfaceReady && !attached) {
             attachSurfaceView();
        }

        ((WXEntryActivity)activity).webDelegate.refreshView();
        ((WXEntryActivity)activity).webDelegate.refreshLayout();
        ((WXEntryActivity)activity).webDelegate.refreshFocus();
        ((WXEntryActivity)activity).webDelegate.refreshInput();

    }

    /**
     * Stopping removes the view and closes the camera through removeSurfaceView; both do nothing
     * if the view is not attached.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        LogHelper.logDebug("dwfrefrg","camera onStop");
        removeSurfaceView();

    }

    public void attachSurfaceView() {
        if (!attached) {
            // Width and height are read from the container at call time, so a container that has
            // not been laid out yet gives 0 by 0.
            surfaceView.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            container.getWidth(),
                            container.getHeight()));
            // The callback is added before the view, so it is already registered when the new
            // surface is created and surfaceCreated reaches this class.
            surfaceView.getHolder().addCallback(this);
            container.addView(surfaceView, containerIndex);
            surfaceView.setVisibility(VISIBLE);
            attached = true;
        }
    }

    /**
     * No children are positioned here because the SurfaceView is placed in the container, not in
     * this group.
     */
    @Override
    public void onLayout(boolean isChanged, int l, int t, int r, int b) {
    }

    @Override
    public void surfaceChanged(android.view.SurfaceHolder holder, int format, int width, int height) {
        LogHelper.logDebug("deffefeef","surfaceChanged" );

    }

    @Override
    public void surfaceCreated(android.view.SurfaceHolder holder) {
        surfaceReady = true;
        openCameraWithSurface();

    }

    @Override
    public void surfaceDestroyed(android.view.SurfaceHolder holder) {
        LogHelper.logDebug("deffefeef","surfaceDestroyed" );
        // Only the previewing flag is cleared here; closing the camera is left to releaseCamera.
        if (CameraManager.getInstance() != null) {
            CameraManager.getInstance().setPreviewing(false);
        }

    }

    /**
     * Switches the camera, then enables continuous focus again for the newly selected one.
     */
    public void setupCamera() {
        if (CameraManager.getInstance() != null) {
            CameraManager.getInstance().switchCamera();
            CameraManager.getInstance().enableContinuousFocus();
        }
    }


    /**
     * attached is reset after the camera is released, so attachSurfaceView can add the view again
     * later.
     */
    public void removeSurfaceView() {
        if (attached) {
            container.removeView(surfaceView);
            releaseCamera();
            attached = false;
        }
    }
    /**
     * Type 1 uses DrivingImageCapture and type 0 uses PictureTaker; any other value does nothing.
     * Each handler is created once and reused. It is published to CaptureHolder.captureListener before
     * takePicture starts. The activity must be an ActivityHost.
     */
    public void initCameraHandler() {

        // Does nothing when the manager has no instance.
        if (CameraManager.getInstance() != null) {
            if (cameraType==1) {
                if (videoHandler == null)
                    videoHandler = new DrivingImageCapture(((ActivityHost) activity));
                CaptureHolder.captureListener = videoHandler;

                CameraManager.getInstance().takePicture(videoHandler);

            } else if (cameraType==0) {
                if (photoHandler == null)

                    photoHandler = new PictureTaker(((ActivityHost) activity));
                CaptureHolder.captureListener = photoHandler;
                CameraManager.getInstance().takePicture(photoHandler);

            }
        }
    }
}
