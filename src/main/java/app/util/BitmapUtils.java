package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * All image related methods are collected here
 */
public final class BitmapUtils {
    /**
     * Save bitmap to a file.
     *
     * @param bitmap   is a Bitmap to be saved.
     * @param fileName is a file name of the saved file.
     */
    public static File saveBitmap(Bitmap bitmap, String fileName, String path) {
        // Any existing file is replaced. The File is returned even when opening or writing failed,
        // so it may not exist or may be incomplete.
        File file = new File(path, fileName);

        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream out = null;
            out = new FileOutputStream(file);

            // Always JPEG at quality 60, whatever extension fileName has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            try {
                out.flush();
            }catch(IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Decode the image downsampled by a power of 2 to avoid OOM
     */
    public static Bitmap decodeSampledBitmap(String pathToFile, int requestedWidth,
                                             int requestedHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int inSampleSize = 1;
        // The first pass fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;

        //decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.decodeFile(pathToFile, options);

        //raw height and width of image
        final int rawWidth = options.outWidth;
        final int rawHeight = options.outHeight;

        //calculate inSampleSize
        if (rawWidth > requestedWidth || rawHeight > requestedHeight) {
            final int halfRawWidth = rawWidth / 2;
            final int halfRawHeight = rawHeight / 2;

            // inSampleSize stays 1 when the image fits both requested sizes. Otherwise it doubles
            // while half the raw size divided by it still exceeds both requests. Example:
            // 4000x3000 requested as 500x500 gives halves 2000x1500. Size 2 gives 1000x750, still
            // larger, so the size becomes 4; 500x375 is not above 500, so 4 is used and decodes to
            // about 1000x750.
            inSampleSize = 1;
            while ((halfRawWidth / inSampleSize) > requestedWidth
                    && (halfRawHeight / inSampleSize) > requestedHeight) {
                inSampleSize *= 2;
            }
        }

        //decode bitmap with the specified inSampleSize
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(pathToFile, options);
    }

    public static Bitmap rotateAndScaleBitmap(Bitmap bitmap, int requestedWidth, int requestedHeight, int rotation) {
        int rawWidth = bitmap.getWidth();
        int rawHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();

        matrix.setRotate(rotation);

        // Scale factors come from the unrotated width and height and are applied after the
        // rotation. With rotation 0 the result is exactly requestedWidth x requestedHeight.
        matrix.postScale((float) requestedWidth / rawWidth, (float) requestedHeight / rawHeight);

        return Bitmap.createBitmap(bitmap, 0, 0, rawWidth, rawHeight, matrix, true);
    }

}
