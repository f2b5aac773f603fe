package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * Saves bitmaps as JPEG files under a time-stamped name, and clears such a folder.
 */
public class BitmapSaver {
    /** Two saves in one millisecond (the screen and the ad picture) get the next free stamp each, not the same file. */
    public static synchronized File save(Bitmap bitmap, String dir, String ext) {
        new File(dir).mkdirs();
        String suffix = ext.startsWith(".") ? ext : "." + ext;
        long stamp = System.currentTimeMillis();
        while (new File(dir, stamp + suffix).exists()) {
            stamp++;
        }
        return BitmapUtils.saveBitmap(bitmap, stamp + suffix, dir);
    }

    /**
     * Without a bitmap, deletes the files in dir whose names end with ext.
     */
    public static File save(String dir, String ext, Bitmap bitmap) {
        if (bitmap != null) {
            return save(bitmap, dir, ext);
        }
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(ext)) {
                    file.delete();
                }
            }
        }
        return null;
    }

    /** A camera shot goes to <data dir>/CameraImage/, which the main screen empties after an upload or a recall. */
    public static File saveImage(Context context, Bitmap bitmap) {
        return save(bitmap, context.getFilesDir().getParent() + "/CameraImage/", ".jpg");
    }
}
