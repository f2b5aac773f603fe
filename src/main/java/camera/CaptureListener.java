package camera;

import android.graphics.Bitmap;

import java.io.File;

/**
 * The capture in progress on the main screen's camera preview (an end-of-trip photo or a
 * licence/ID shot); the page's capture calls reach it through capture.CaptureHolder.
 */
public interface CaptureListener {
    void onPrepare();

    void onCapture();

    void onTakePicture();

    void onFillMissing(Bitmap bitmap);

    void onFileReady(File file, Bitmap bitmap);

    void onRelease();

    void onReset();

    void onExit();
}
