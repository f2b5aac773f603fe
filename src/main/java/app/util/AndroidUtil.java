/*
 * Gathers static Android helpers used across the app: screen metrics and dp conversion, two-pass
 * sampled bitmap decoding, AES-ECB byte encryption, number and hex formatting, a click debounce,
 * and intents for the browser, dialer, mail and Play Store. The four dialog methods share one
 * shape: they return early unless given an Activity, size a CustomDialog.DialogBuilder to a
 * fraction of getScreenWidth, bind button ids to listeners, then create and show it. The decode
 * helpers first read only the image bounds, let calculateInSampleSize set the sample size and
 * colour config on the same options, then decode again.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.sharingos.guyoyo.R;

import app.dialog.CustomDialog;
import app.support.zendesk.ZendeskHelper;
import app.h5.bridge.H5CallDispatcher;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.math.BigDecimal;
import java.security.Key;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AndroidUtil {
    /**
     * Shared by all callers of isIntervalElapsed and updated on every call, whether or not the
     * click counts as fast.
     */
    public static long lastClickTime;// 上一次的点击时间
    /**
     * Casts the context to Activity, so any other context type throws ClassCastException; the
     * dialog methods check for an Activity before calling it.
     */
    public  static int  getScreenWidth(Context context) {
        Activity activity = (Activity) context;
        Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        return screenWidth;
    }
    public static boolean isNumeric(String str) {
        // Matches an optional sign followed by zero or more digits, so "+12" and "-" match but
        // "12.5" and "1e3" do not.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }
    /**
     * With NoPadding the input length must be a multiple of 16 bytes and the key must be 16, 24 or
     * 32 bytes; any failure, including a bad length, returns null instead of throwing.
     */
    public static byte[] encryptAes(byte[] inputData, byte[] keyBytes) {
        try {
            Key sk = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES" + "/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, sk);
            inputData = cipher.doFinal(inputData);
            return inputData;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Inverse of encryptAes with the same mode and length rules; any exception yields null.
     */
    public static byte[] decryptAes(byte[] inputData, byte[] keyBytes) {
        try {
            Key sk = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES" + "/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, sk);
            byte[] decryptData = cipher.doFinal(inputData);
            return decryptData;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Formats the current instant to millisecond precision; the zone resolves to GMT, so the
     * result does not depend on the device's time zone.
     */
    public static String getTimestamp() {
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        dateFormat.setTimeZone(java.util.TimeZone.getTimeZone("gmt"));
        java.util.Date date = new java.util.Date();
        return dateFormat.format(date);
    }
    /**
     * Returns false when less than interval plus 300 ms has passed since the previous call; e.g.
     * with interval 500, a call 700 ms after the last returns false and one 900 ms after returns
     * true. synchronized keeps the read and the update of lastClickTime together.
     */
    public static synchronized boolean isIntervalElapsed(long interval) {
        boolean intervalElapsed = true;// 默认为没有快速点击
        if (System.currentTimeMillis() - lastClickTime < interval+300) {// 小于指定的时间间隔视为快速点击
            intervalElapsed = false;
            LogHelper.logDebug("dwfrggtdewdew",System.currentTimeMillis()-lastClickTime+"");
        }
        LogHelper.logDebug("dwfrggtdewdew",(System.currentTimeMillis()-lastClickTime)+"==");
        // The timestamp is reset even on a rejected call, so repeated fast taps keep extending the
        // blocked window.
        lastClickTime = System.currentTimeMillis();
        return intervalElapsed;
    }
    /**
     * Returns null if decoding fails or the bytes are not an image; exceptions are printed, not
     * thrown.
     */
    public static Bitmap decodeSampledBitmap(byte[] inputData,int outWidth,int outHeight) {
        Bitmap bitmap = null;
        ByteArrayInputStream is = null;
        try {
            is = new ByteArrayInputStream(inputData);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only outWidth and outHeight from the byte array; the stream
            // stays unread, so the second decode reads it from the start.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(inputData, 0, inputData.length, options);
            calculateInSampleSize(options, outWidth, outHeight);
            // The bitmap is taken back out of the soft reference at once, so the caller receives
            // an ordinary strong reference.
            SoftReference<Bitmap> data = new SoftReference<>(BitmapFactory.decodeStream(is, null, options));
            bitmap = data.get();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }
    /**
     * Converts both values through their double text form, e.g. v1=1, v2=3, scale=2 gives 1.0/3.0
     * rounded half-up to 0.33. A v2 of zero makes BigDecimal.divide throw ArithmeticException.
     */
    public static float divide2(long v1, long v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }
    /**
     * If no activity handles the URI, the exception is caught and printed, so the call does
     * nothing visible.
     */
    public static void openUrl(Context context,String url){
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Each byte is masked to 0..255 and padded to two upper-case hex digits, e.g. {-1, 10} gives
     * "FF0A".
     */
    public static String toHexString(byte[] b) {
        String ret = "";
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i]&0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex.toUpperCase();
        }
        return ret;
    }
    public static int dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Adding 0.5 before truncation rounds positive values to the nearest pixel, e.g. 10 dp at
        // density 2.75 is 27.5 + 0.5 = 28.0, so 28.
        float px = dp * metrics.density + 0.5f;
        return (int)px;
    }
    public static Bitmap decodeScreenBitmap(Context context,byte[] inputData) {
        int screenWidth = getScreenWidth(context);
        int screenHeight = ScreenUtil.getScreenHeight(context);
        // Targets half the screen in each dimension, e.g. a 1080x1920 screen asks for 540x960;
        // context must be an Activity because getScreenWidth casts it.
        return decodeSampledBitmap(inputData, screenWidth / 2, screenHeight / 2);
    }
    /**
     * 根据宽高判断 缩小倍数
     * @param options
     * @param reqWidth
     * @param reqHeight
     */
    public static void calculateInSampleSize(BitmapFactory.Options options,
                                              int reqWidth, int reqHeight) {
        // 保存图片原宽高
        final int width = options.outWidth;
        final int height = options.outHeight;

        // 初始化调整后图片宽高
        int inSampleSize = 1;

        // Besides the sample size, the options also get a 100 KB decode buffer and RGB_565, which
        // uses 2 bytes per pixel instead of 4 for ARGB_8888.
        options.inTempStorage = new byte[100 * 1024];
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // 判断原图宽高是否超过目标宽高
        if (width > reqWidth || height > reqHeight) {

            // 取宽高调整倍数最大值（四舍五入）
            inSampleSize = Math.max(Math.round((float) height / (float) reqHeight), Math.round((float) width / (float) reqWidth));
        }

        // The sample size is the larger of the rounded height and width ratios; e.g. a 4000x3000
        // image with a 1000x1000 target gives max(3, 4) = 4. Clearing inJustDecodeBounds here is
        // what lets the caller's second decode produce pixels, so this method must run between the
        // two passes.
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
    }

    public static void showLocationDialog(Context context) {
        // Returns silently for null or non-Activity contexts, since the dialog needs an Activity
        // window and getScreenWidth casts to Activity.
        if (null == context ||!(context instanceof Activity)) {
            return;
        }
        final Context finalContext = context;
        final int screenWidth = getScreenWidth(context);
        final CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(context);
        builder.setCancelable(true)
                .setContentView2(R.layout.dialog_permission)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth((int) (screenWidth * 0.8))
                .setTheme(R.style.Dialog)
                .setOnClickListener2(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                })
                .setOnClickListener2(R.id.btn_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // OK opens the system location settings screen, then dismisses the dialog.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        finalContext.startActivity(intent);
                        builder.dismiss();
                    }
                }).create().show();
    }

    public static boolean getBooleanResource(Context context, int resourceId) {
        String s1 = context.getResources().getString(resourceId);
        // Only the exact string "true" yields true; any other value, including "TRUE", yields
        // false.
        return s1.equals("true")? true : false;
    }
    public static void callPhone(Context context,String phone){
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets this start from a non-Activity context; ACTION_DIAL fills in the dialer
        // without placing the call.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showScoreDialog(Context context, H5CallDispatcher dispatcher){
        if (null == context ||!(context instanceof Activity)) {
            return;
        }
        final Context finalContext = context;
        final H5CallDispatcher finalDispatcher = dispatcher;
        final int screenWidth = getScreenWidth(context);
        final CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(context);
        builder.setCancelable(true).setContentView2(R.layout.dialog_score)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth((int) (screenWidth * 0.8))
                .setTheme(R.style.Dialog)
                .setScoreText()
                .setOnClickListener2(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                }).setOnClickListener2(R.id.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market is opened before the dispatcher is notified, and the notification is
                // sent whether or not a Play Store app was found.
                openAppMarket(finalContext);
                finalDispatcher.notifyGiveMarksCompleted();
                builder.dismiss();
            }
        }).create().show();
    }

    public static void showTicketDialog(Context context, final String customerId, String[] text) {
        if (null == context ||!(context instanceof Activity)) {
            return;
        }
        // The given strings are applied through setTexts, paired with this id array holding the
        // title view.
        int []ids = new int[]{R.id.dialao_to_ticket_title};
        String []texts = text;
        final Context finalContext = context;
        final int screenWidth = getScreenWidth(context);
        final CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(context);
        builder.setCancelable(true).setContentView2(R.layout.dialog_to_ticket)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth((int) (screenWidth * 0.7))
                .setTheme(R.style.Dialog)
                .setTexts(ids,texts)
                .setOnClickListener2(R.id.btn_ticket_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                }).setOnClickListener2(R.id.btn_ticket_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK clears the support state for customerId via ZendeskHelper and closes the
                // dialog; cancel only closes it.
                ZendeskHelper.clearZendeskState(finalContext,customerId);
                builder.dismiss();
            }
        }).create().show();
    }

    public static void sendEmail(Context context, String to){    //to表示收件人的邮箱
        Uri uri = Uri.parse("mailto:" + to);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        context.startActivity(intent);
    }
    public static void showUpdateDialog(Context context, int forceUpdate, String text) {
        if (null == context ||!(context instanceof Activity)) {
            return;
        }
        final Context finalContext = context;
        final int screenWidth = getScreenWidth(context);
        final CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(context);
        // A forceUpdate of 2 gives a non-cancelable dialog with only an OK button that never
        // dismisses it, so the user cannot get past it; any other value gives a cancelable dialog
        // with OK and cancel.
        if(2==forceUpdate){
            builder.setCancelable(false)
                    .setContentView2(R.layout.dialog_force_app_update_info)
                    .setOnClickListener2(R.id.btn_ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAppMarket(finalContext);
                        }
                    });
        }else{
            builder.setCancelable(true)
                    .setContentView2(R.layout.dialog_app_update_info)
                    .setOnClickListener2(R.id.btn_ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAppMarket(finalContext);
                            builder.dismiss();
                        }
                    })
                    .setOnClickListener2(R.id.btn_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                        }
                    });
        }
        // Size, theme and title text are set after the branch so both layouts share them, with the
        // same title id for either one.
        builder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth((int) (screenWidth * 0.8))
                .setTheme(R.style.Dialog)
                .setTexts(new int[]{R.id.dialog_app_info_title}, new String[]{text})
                .create().show();
    }

    /**
     * Same two-pass bounds-then-sample decode as decodeSampledBitmap, but from a file path;
     * returns null on failure.
     */
    public static Bitmap decodeSampledFile(String file, int outWidth,int outHeight) {
        Bitmap bitmap = null;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file,options);
            calculateInSampleSize(options, outWidth, outHeight);
            SoftReference<Bitmap> data = new SoftReference<>(BitmapFactory.decodeFile(file,options));
            bitmap = data.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    public static void openAppMarket(Context context){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        //设置intent的Package，只通过Google Play打开，未安装时不跳转
        intent.setPackage("com.android.vending");
        // resolveActivity returns null when no Play Store app handles the intent, and then nothing
        // is started.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
