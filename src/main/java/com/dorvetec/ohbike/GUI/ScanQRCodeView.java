/*
 * Shows a caller-supplied ZXingView inside a FrameLayout and handles the camera permission, flash
 * commands and a beep player around it. surfaceCreated sets started only when camera permission is
 * already held, and requests it otherwise. startScanning then adds the view through showScanView
 * when started is set and the view is not yet added. hideScanView, also reached from stopPreview,
 * removes the view and closes the camera through the CameraManager singleton, resetting viewAdded
 * so the view can be shown again.
 */
package com.dorvetec.ohbike.GUI;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import camera.CameraManager;

import com.sharingos.guyoyo.R;

import java.io.IOException;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

public final class ScanQRCodeView  extends ViewGroup
        implements
        android.view.SurfaceHolder.Callback {

    public FrameLayout container;
    public ZXingView zxingView;
    public int containerIndex;
    public Boolean started = false;
    public Boolean viewAdded = false;
    public Context context;

    /**
     * CameraManager is initialized here, before any getInstance call in this class.
     */
    public ScanQRCodeView(Context _context, FrameLayout _container, int _containerIndex, ZXingView qrCodeView) {
        super(_context);
        zxingView = qrCodeView;
        context = _context;
        container = _container;
        containerIndex = _containerIndex;
        CameraManager.initialize(context);

    }

    public void stopScanning()
    {
        zxingView.catch_();
    }


    /**
     * The command must not be null. "torch" goes to super_ and any other string to for_, and the
     * same string is always passed to setFlashMode when the manager has an instance.
     */
    public void handleCommand(String command) {
        if (command.equals("torch")) {
            if (zxingView != null) {
                zxingView.super_();
            }
        } else {
            if (zxingView != null) {
                zxingView.for_();
            }
        }

        if (CameraManager.getInstance() != null) {
            CameraManager.getInstance().setFlashMode(command);
        }
    }

    public void stopPreview() {
        zxingView.finally_();
        hideScanView();
    }

    public MediaPlayer beepPlayer;
    public boolean soundEnabled;

    /**
     * Rewinds to the start on completion, so the same prepared player can be started again from
     * the beginning.
     */
    public final MediaPlayer.OnCompletionListener completionListener =
            new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.seekTo(0);
                }
            };

    /**
     * Builds and prepares the player at most once: it returns when sound is off or a player
     * already exists. The asset descriptor is closed after setDataSource, and volume is set to
     * half on both channels.
     */
    public final void playBeep() {
        if (!soundEnabled || beepPlayer != null) {
            return;
        }

        ((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
        beepPlayer = new MediaPlayer();
        beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        beepPlayer.setOnCompletionListener(completionListener);
        AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
        try {
            beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            file.close();
            beepPlayer.setVolume(0.5f, 0.5f);
            beepPlayer.prepare();
        } catch (IOException e) {
            // On a read failure the field is cleared, so a later call tries to build the player
            // again.
            beepPlayer = null;
        }
    }

    public final void releaseCamera() {
        CameraManager.getInstance().closeCamera();
    }

    public int getViewX() {
        return viewX;
    }

    public int getViewY() {
        return viewY;
    }

    public int viewX = 0;
    public int viewY = 0;
    public int cropWidth = 0;
    public int cropHeight = 0;

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public final void onScanReady()
    {
    }

    public void setNeedCapture(boolean x) {

    }

    /**
     * Each call builds a new Handler on the calling thread's Looper, which that thread must have.
     */
    @Override
    public Handler getHandler() {
        return new Handler();
    }

    public void setViewX(int x) {
        viewX = x;
    }
    public void setViewY(int x) {
        viewY = x;
    }

    public void setCropWidth(int x) {
        cropWidth = x;
    }
    public void setCropHeight(int x) {
        cropHeight = x;
    }

    public void startScanning() {

        // The view is added only after started is set, by surfaceCreated with permission held or
        // by an earlier showScanView, and only while it is not already in the container.
        if (started && !viewAdded) {
            showScanView();
        }

        soundEnabled = true;
        AudioManager audioService = (AudioManager) ((Activity) context).getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn sound off, so playBeep then returns without
        // building a player.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            soundEnabled = false;
        }

        playBeep();

    }



    @Override
    public void onLayout(boolean isChanged, int l, int t, int r, int b) {
    }




    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Without camera permission the request goes to the activity and started stays false, so
        // startScanning will not add the view yet.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity)context,new String[]{Manifest.permission.CAMERA},1005);
        } else {
            started=true;
            onScanReady();
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }


    /**
     * Does nothing unless the view was added, so a second call has no effect.
     */
    public void hideScanView() {
        if (viewAdded) {

            zxingView.finally_();

            container.removeView(zxingView);

            releaseCamera();
            viewAdded = false;
        }

    }

    /**
     * Sets both flags together, so startScanning will not add the view twice.
     */
    public void showScanView() {
        if (!viewAdded) {

            container.addView(zxingView, containerIndex);
            zxingView.setVisibility(VISIBLE);
            zxingView.static_();
            zxingView.extends_();

            started = viewAdded = true;
        }

    }


}
