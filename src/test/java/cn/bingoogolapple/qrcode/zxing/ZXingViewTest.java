/*
 * Feeds NV21 preview frames through the Robolectric camera shadow into ZXingView and records what
 * its delegate reports. Before each test, startScanning builds the view in an activity, sets the
 * delegate and calls static_ then extends_. After that the camera is expected to be previewing.
 * frame builds a white frame of the preview size, with a QR code drawn into it when text is given.
 * feed delivers it and idles the main looper so results posted there reach the delegate.
 */
package cn.bingoogolapple.qrcode.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZXingViewTest {

    /**
     * Decoded text in arrival order, plus "camera error" if opening the camera fails.
     */
    private final List<String> scanned = new ArrayList<>();
    private ZXingView view;

    @Before
    public void startScanning() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ZXingView(activity, null);
        activity.setContentView(view);
        view.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                scanned.add(result);
            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {
            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                scanned.add("camera error");
            }
        });
        view.static_();
        view.extends_();
    }

    /** An NV21 preview frame of the camera's preview size, white, with text's QR code in it when text is given. */
    private byte[] frame(String text) throws Exception {
        // The size comes from the camera's own parameters, so the frame length matches what the
        // preview callback delivers.
        Camera.Size size = view.camera.getParameters().getPreviewSize();
        // NV21 is a full-size Y plane followed by interleaved chroma at a quarter of the size, so
        // width × height × 3 / 2 bytes: 640 by 480 gives 460800.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 255);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    // The 240 by 240 code is written into the Y plane at offset (100, 100) with
                    // row stride = width, so the preview must be at least 340 pixels each way. Set
                    // modules are black (0), clear ones white.
                    nv21[(y + 100) * size.width + x + 100] = code.get(x, y) ? 0 : (byte) 255;
                }
            }
        }
        return nv21;
    }

    private void feed(byte[] frame) {
        shadowOf(view.camera).invokePreviewCallback(frame);
        // Results are delivered through the main looper, so it is idled before the test looks at
        // scanned.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void frameWithACodeIsReportedOncePerSpotting() throws Exception {
        assertTrue(shadowOf(view.camera).isPreviewing());
        feed(frame("https://bike.example/scan?code=100234"));
        assertEquals(Arrays.asList("https://bike.example/scan?code=100234"), scanned);

        // The same code seen again is not reported a second time.
        feed(frame("https://bike.example/scan?code=100234"));
        assertEquals(1, scanned.size());
    }

    @Test
    public void frameWithoutACodeReportsNothingAndSpottingGoesOn() throws Exception {
        feed(frame(null));
        assertEquals(0, scanned.size());

        // A frame with no code leaves scanning running, so the next frame's code is still
        // reported.
        feed(frame("100235"));
        assertEquals(Arrays.asList("100235"), scanned);
    }

    @Test
    public void stoppedSpottingAndStoppedCameraReportNothing() throws Exception {
        Camera camera = view.camera;
        // catch_ is called before the frame arrives and finally_ after it. The test expects
        // nothing reported and the camera released.
        view.catch_();
        shadowOf(camera).invokePreviewCallback(frame("100236"));
        view.finally_();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, scanned.size());
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void torchSwitchesTheFlashMode() {
        // After super_ the flash mode is expected to be torch, and after for_ it is expected to be
        // off.
        view.super_();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, view.camera.getParameters().getFlashMode());
        view.for_();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, view.camera.getParameters().getFlashMode());
    }
}
