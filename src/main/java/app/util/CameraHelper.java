/*
 * Starts the system image picker or the camera for a result, then turns the chosen or captured
 * photo into a smaller JPEG with its rotation corrected. capturePhoto stores the target file, path
 * and URI in static fields. compressImage falls back to that file when it gets no path, so a
 * capture must come before a compress call without a path. Both methods that launch an activity
 * cast their Context to Activity. The calling activity tells the two results apart by request code
 * 4 (pick) and 3 (capture). compressImage reads the EXIF rotation and hands decoding, rotating,
 * scaling and saving to BitmapUtils.
 */
package app.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraHelper {
    /**
     * Holds the bitmap decoded by the latest compressImage call. It is recycled before that call
     * returns, so it must not be drawn afterwards.
     */
    public static Bitmap sourceBitmap = null;
    /**
     * These three are set together by capturePhoto and reset together when MediaStore insertion
     * fails. Being static, a second capture overwrites the first before its result is handled.
     */
    public static Uri captureUri;
    public static File captureFile;
    public static String capturePath;

    /**
     * The type filter limits the picker to images. The chosen item arrives in the activity's
     * onActivityResult under request code 4.
     */
    public static void startPickImage(Context context) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        ((Activity) context).startActivityForResult(intent, 4);
    }

    /**
     * Only the three pure rotations map to degrees. Normal, flipped and transposed orientations, a
     * missing tag and an unreadable file all give 0. For example, ORIENTATION_ROTATE_90 gives 90,
     * which compressImage passes to rotateAndScaleBitmap.
     */
    public static int getExifRotation(String filePath) {

        int exifRotation = 0;
        try {

            ExifInterface exif = new ExifInterface(filePath);
            int ort = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (ort) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    exifRotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    exifRotation = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    exifRotation = 180;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return exifRotation;
    }

    /**
     * When external storage is not mounted, this only shows a toast. The file name is fourteen
     * digits from the current time to the second, so two captures in the same second target the
     * same file.
     */
    public static void capturePhoto(Context context) {
        Environment.getExternalStorageDirectory().canWrite();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            // The file goes in the app-specific Pictures directory. The leading slash in the name
            // is harmless because File(parent, child) joins both parts under the parent.
            File mediaStorageDir = new File(((Activity) context).getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath());

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss",
                    Locale.CHINA);
            String filename = "/" + sdf.format(new Date()) + ".jpg";
            captureFile = new File(mediaStorageDir, filename);
            capturePath = captureFile.getAbsolutePath();
            Intent cameraIntent;
            if (Build.VERSION.SDK_INT >= 24) {
                cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA,
                        capturePath);
                try {

                    captureUri = context.getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                } catch (Exception e) {
                    // All three capture fields are reset so that no target from an earlier capture
                    // remains after a failed insert.
                    captureUri = null;
                    captureFile = null;
                    capturePath = null;
                    Toast.makeText(context, "unable to open camera", Toast.LENGTH_LONG).show();
                    return;
                }
            } else {
                captureUri = Uri.fromFile(captureFile);
                cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            }
            // EXTRA_OUTPUT makes the camera write the full-size image to captureUri instead of
            // returning a thumbnail in the result intent.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            ((Activity) context).startActivityForResult(cameraIntent, 3);
        } else {
            Toast.makeText(context, "pls check sd card", Toast.LENGTH_LONG).show();
        }
    }

    // Scales the longer side down to at most 900 px, applies the EXIF rotation and saves a new file
    public static File compressImage(String picPath, Context context) {

        // A null or empty path means the last capture. This reads captureFile, which is null until
        // a capturePhoto call has succeeded.
        if (picPath == null || picPath.isEmpty()) {
            picPath = captureFile.getAbsolutePath();
        }
        int exifRotation = getExifRotation(picPath);
        // Decoding is requested at 500x500. A null result stops here with null, and nothing is
        // saved.
        sourceBitmap = BitmapUtils.decodeSampledBitmap(picPath, 500, 500);
        if (sourceBitmap == null) {
            return null;
        }
        sourceBitmap.getWidth();
        int original_height = sourceBitmap.getHeight();
        int original_width = sourceBitmap.getWidth();
        int output_width = 0;
        int output_height = 0;
        // Portrait and square images cap the height, landscape ones the width, and the aspect
        // ratio is kept. A 1200x1600 image gives ratio 900/1600 = 0.5625 and 675x900. A 1600x1200
        // image gives 900x675. A 600x800 image stays 600x800 because its height is under 900. The
        // int cast truncates.
        if (original_height >= original_width) {
            output_height = 900;
            if (sourceBitmap.getHeight() <= 900) {
                output_height = sourceBitmap.getHeight();
            }
            float ratio = 1.0f * output_height / sourceBitmap.getHeight()
                    * 1.0f;
            output_width = (int) (ratio * sourceBitmap.getWidth());

        } else {
            output_width = 900;
            if (sourceBitmap.getWidth() <= 900) {
                output_width = sourceBitmap.getWidth();
            }
            float ratio = 1.0f * output_width / sourceBitmap.getWidth()
                    * 1.0f;
            output_height = (int) (ratio * sourceBitmap.getHeight());
        }
        // The width and height are measured before rotation. The angle passed here is the one read
        // from the source file's EXIF data.
        Bitmap compressedBitmap = BitmapUtils.rotateAndScaleBitmap(sourceBitmap,
                output_width, output_height, exifRotation);
        File mediaStorageDir = new File(((Activity) context).getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss",
                Locale.CHINA);
        // The output gets a fresh timestamped name in the same Pictures directory.
        String filename = "/" + sdf.format(new Date()) + ".jpg";
        File compressedFile = BitmapUtils.saveBitmap(compressedBitmap,
                filename, mediaStorageDir.getAbsolutePath());
        // The decoded source is recycled only after the scaled copy has been saved.
        sourceBitmap.recycle();
        return compressedFile;
    }
}
