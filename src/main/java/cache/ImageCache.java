package cache;

import app.util.CameraHelper;

/**
 * The photo kept between camera calls.
 */
public class ImageCache {
    public static void clear() {
        CameraHelper.sourceBitmap = null;
    }
}
