/*
 * Measures the heights of the screen, status bar, navigation bar and display cutout, and sets
 * window styles for full-screen layouts. Notch detection combines several sources: the platform
 * DisplayCutout API (API 28+, once the decor view has root insets), framework resources,
 * package-manager features, and reflection into manufacturer classes. Each reflective probe
 * catches its exceptions and yields false or 0. getNotchHeight and getStatusBarHeight choose a
 * branch by manufacturer or brand string and fall back to platform values. getScreenContentHeight
 * combines these heights with the real and metrics sizes into a usable content height.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.List;

public class ScreenUtil {

    /**
     * These are the return values of getBrandType, which getStatusBarHeight switches on. Any other
     * brand yields 0.
     */
    public static final int BRAND_OPPOU = 1;
    public static final int BRAND_HUAWEI = 2;
    public static final int BRAND_VIVO = 3;

    /**
     * Reads the framework navigation_bar_height dimension by name. The value exists whether or not
     * a bar is shown, so pair it with hasNavigationBar. Returns 0 when the resource is missing.
     */
    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(id);
        }
        return navigationBarHeight;
    }

    /**
     * 32 dp in pixels, for example 96 px at density 3.0. getStatusBarHeight uses it when the
     * FtFeature probe reports a notch.
     */
    public static int getDefaultCutoutHeight(Context context) {
         return dpToPx(context, 32);
        }
    /**
     * getRealSize counts system decorations such as the navigation bar, so this value is at least
     * getScreenHeight.
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        manager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * A missing navigation bar background view, or one that is GONE or INVISIBLE, counts as no
     * bar.
     */
    public static boolean hasNavigationBar(Activity activity) {
        View view = activity.findViewById(android.R.id.navigationBarBackground);
        if (view == null) return false;
        int visibility = view.getVisibility();
        return !(visibility == View.GONE || visibility == View.INVISIBLE);
    }
    /**
     * applyDimension scales by display density and the cast truncates. For example, 10 dp at
     * density 2.625 is 26.25, returned as 26.
     */
    public static int dpToPx(Context context, int dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns 0 unless hasAnyNotch reports a notch. The manufacturer is matched in order, and each
     * branch measures differently. One branch returns the status bar height and one asks the
     * vendor notch size. One uses 32 dp, two use fixed pixel values not scaled by density, and
     * every other manufacturer reads the platform cutout.
     */
    public static int getNotchHeight(Activity activity){
        String brand = Build.MANUFACTURER;
        brand = brand.toLowerCase();
        int defaultValue = 0;
        if (hasAnyNotch(activity)){
            if (brand.equalsIgnoreCase("xiaomi")){
                return getStatusBarHeightOrDefault(activity);
            } else if (brand.equalsIgnoreCase("huawei") || brand.equalsIgnoreCase("honour")){
                defaultValue = getHuaweiNotchSize(activity);
            } else if (brand.equalsIgnoreCase("vivo")) {
                defaultValue = dpToPx(activity, 32);
            } else if (brand.equalsIgnoreCase("oppo")) {
                defaultValue = 80;
            } else if (brand.equalsIgnoreCase("smartisan")) {
                defaultValue = 82;
            } else if (activity != null && activity.getWindow() != null) {
                // Other vendors: use the first cutout rectangle reported by the system
                View decorView = activity.getWindow().getDecorView();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    WindowInsets windowInsets = decorView.getRootWindowInsets();
                    // getRootWindowInsets is null until the view is attached to a window, so a
                    // call made too early yields 0.
                    if (windowInsets != null && Build.VERSION.SDK_INT >= 28) {
                        DisplayCutout cutout = windowInsets.getDisplayCutout();
                        if (cutout != null) {
                            List<Rect> rects = cutout.getBoundingRects();
                            // Taken when at least one bounding rect is reported.
                            if (rects != null && rects.size() > 0) {
                                if (rects.get(0) != null) {
                                    // bottom is the rectangle's lower edge in window coordinates,
                                    // so a top notch spanning y 0 to 90 gives 90.
                                    return rects.get(0).bottom;
                                }
                            }
                        }
                    }
                }
            }
        }

        return defaultValue;
    }

    /**
     * Uses the platform API only. It is true only on API 28+ for an attached decor view whose
     * cutout reports at least one bounding rect.
     */
    public static boolean hasNotchCutout(Activity activity) {
        boolean ret = false;
        if (activity != null && activity.getWindow() != null) {
            View decorView = activity.getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                WindowInsets windowInsets = decorView.getRootWindowInsets();
                if (windowInsets != null && Build.VERSION.SDK_INT >= 28) {
                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                    if (displayCutout != null) {
                        List<Rect> rects = displayCutout.getBoundingRects();
                        if (rects != null && rects.size() > 0) {
                            ret = true;
                        }
                    }

                }
            }
        }
        return ret;
    }

    /**
     * getMetrics reports the app's usable area, which can exclude system bars, so this may be less
     * than getRealScreenHeight.
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenHeight = 0;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        screenHeight = displayMetrics.heightPixels;
        return screenHeight;
    }

    public static boolean isFullscreenFlagSet(Activity activity) {
        return (activity.getWindow().getAttributes().flags & ~WindowManager.LayoutParams.FLAG_FULLSCREEN) ==
                activity.getWindow().getAttributes().flags;
    }
    /**
     * Requires an Activity context, since it is cast several times.
     */
    public static int getScreenContentHeight(Context context) {
        int calHeight = getScreenHeight(context);
        int notchSizeHeight = getStatusBarHeight(context);
        Log.d("huweidebug","算出来的屏幕大小:" + calHeight);
        isFullscreenFlagSet((Activity) context);
       WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
       Point point = new Point();
        Log.d("huweidebug","屏幕大小:" + point.y);

        m.getDefaultDisplay().getRealSize(point);
        String brand = Build.MODEL;
        int navigationBarHeight = getNavigationBarHeight(context);
        int statusBarHeight = getStatusBarHeightOrDefault((Activity) context);
        Log.d("huweidebug", "notchSizeHeight:" + notchSizeHeight);
        int realHeight = getRealScreenHeight(context);
        boolean hasNavigationBar =  hasNavigationBar((Activity) context);

        if (Build.VERSION.SDK_INT >= 29) {
            // Example: with a real height of 2400, a metrics height of 2232 and bars of 126 and
            // 42, the gap 168 equals 126 + 42, so 2232 is returned. With a metrics height of 2400
            // the gap is 0, so the next line gives 2400 − 42 = 2358.
            if (navigationBarHeight + statusBarHeight == realHeight - calHeight) {
               return calHeight;

            }
            return calHeight  - statusBarHeight;
        }else {
            // Here notchSizeHeight comes from getStatusBarHeight. A value of 80 or more is taken
            // from the real height (2340 − 80 = 2260); anything smaller keeps the metrics height.
            if(notchSizeHeight >= 80){
                return  realHeight - notchSizeHeight;
            }else {
                return  calHeight;
            }
        }



    }
    // Vendor notch height when the device reports a notch, otherwise the system status bar height
    public static int getStatusBarHeight(Context context) {
        // The brand picks a vendor probe. A brand whose probe finds no notch, and every unmatched
        // brand, falls through to the framework status bar dimension.
        int brand = getBrandType();
        switch (brand) {
            case BRAND_OPPOU: {
                if (hasOppoNotchContext(context)) {
                    return getOppoNotchHeight();
                }
                break;
            }
            case BRAND_HUAWEI: {
                if (hasHuaweiNotch(context)) {
                    return getHuaweiNotchHeight(context);
                }
                break;
            }
            case BRAND_VIVO: {
                if (hasVivoNotch(context)) {
                    return getDefaultCutoutHeight(context);
                }
                break;
            }
            default: {
                break;
            }
        }

        Resources res = context.getResources();
        int resourcesId = res.getIdentifier("status_bar_height", "dimen", "android");
        // There is no zero check here. getDimensionPixelSize throws Resources.NotFoundException if
        // the identifier lookup returned 0, a case that getStatusBarHeightOrDefault guards with
        // 48.
        return res.getDimensionPixelSize(resourcesId);
    }

    /**
     * requestWindowFeature only works before setContentView, so call this before the content is
     * set.
     */
    public static void setFullScreen(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Lays the page out under a transparent status bar.
     */
    public static void applyWindowStyle(Activity activity) {
        Window window = activity.getWindow();
        // The status bar colour takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. The
        // layout flags let content extend under the transparent bar and keep the insets stable
        // when bars toggle.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * A reflective probe taking one int flag. A missing class or method, or any error while
     * invoking, gives false. The class object is passed as the receiver, which invoke ignores for
     * static methods.
     */
    public static boolean hasVivoNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class ftFeature = cl.loadClass("com.util.FtFeature");
            Method mtd = ftFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) mtd.invoke(ftFeature, 0x00000020);
        } catch (Exception e) {
            ret = false;
        }
        return ret;
    }

    /**
     * Makes the same reflective call as hasHuaweiNotchScreen but takes a Context and does not log
     * failures; any exception gives false.
     */
    public static boolean hasHuaweiNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            ret = false;
        }

        return ret;
    }

    /**
     * A fixed pixel height, not scaled by density.
     */
    public static int getOppoNotchHeight() {
        return 80;
    }
    /**
     * Makes the same system-feature check as hasOppoNotch but takes any Context.
     */
    public static boolean hasOppoNotchContext(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism") ? true : false;
    }

    /**
     * A failure prints a stack trace and yields false, so on devices without the class each call
     * logs.
     */
    public static boolean hasFtNotch(Activity activity) {
        boolean ret = false;
        try {
            ClassLoader cl = activity.getClassLoader();
            Class HwFtFeature = cl.loadClass("android.util.FtFeature");
            Method get = HwFtFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) get.invoke(HwFtFeature, 0x00000030);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    @SuppressLint("DefaultLocale")
    public static int getBrandType() {
        int type = 0;
        String brand = Build.BRAND.trim().toUpperCase();
        if (brand.contains("HUAWEI")) {
            type = BRAND_HUAWEI;
        } else if (brand.contains("OPPO")) {
            type = BRAND_OPPOU;
        } else if (brand.contains("VIVO")) {
            type = BRAND_VIVO;
        }
        return type;
    }

    public static boolean hasMiuiNotch(Activity activity) {
        // getSystemPropertyInt returns 0 on other manufacturers and on failure, so only an
        // explicit value of 1 counts.
        return (getSystemPropertyInt("ro.miui.notch", activity) == 1);
    }

    // Reads an integer system property via reflection; only on Xiaomi devices
    public static int getSystemPropertyInt(String prop, Activity activity) {
        boolean ismiui = android.os.Build.MANUFACTURER.equalsIgnoreCase("Xiaomi");

        if (ismiui) {
            int kk = 0;
            try {

                ClassLoader cl = activity.getClassLoader();
                Class SystemProperties = cl.loadClass("android.os.SystemProperties");

                Class[] typeArgs = new Class[2];
                typeArgs[0] = String.class;
                typeArgs[1] = int.class;
                // The lookup needs the exact (String, int) signature. The int argument is the
                // fallback returned when the property is unset, here 0.
                Method get = SystemProperties.getMethod("getInt", typeArgs);

                Object[] valueArgs = new Object[2];
                valueArgs[0] = new String(prop);
                valueArgs[1] = new Integer(kk);
                kk = (int) get.invoke(SystemProperties, valueArgs);
                return kk;
            } catch (Exception e) {
                // Any failure falls through to return 0, the same as a non-matching manufacturer.
                e.printStackTrace();
            }
        }

        return 0;
    }


    /**
     * Falls back to a raw 48 px, not scaled by density, when the dimension is missing or zero.
     */
    public static int getStatusBarHeightOrDefault(Activity activity) {
        Resources res = activity.getResources();
        int resourcesId = res.getIdentifier("status_bar_height", "dimen", "android");
        int sbh = resourcesId > 0 ? res.getDimensionPixelSize(resourcesId) : 0;
        if (sbh == 0) {
            sbh = 48;
        }
        return sbh;
    }

    public static boolean hasAnyNotch(Activity activity) {
        // The OR short-circuits: the first probe that reports a notch skips the rest. Later
        // reflective probes, and their stack-trace logging, run only when earlier ones return
        // false.
        return hasMiuiNotch(activity) || hasHuaweiNotchScreen(activity) || hasOppoNotch(activity)
                || hasFtNotch(activity) || hasSamsungCutout(activity) || hasNotchCutout(activity);

    }

    public static boolean hasHuaweiNotchScreen(Activity activity) {
        try {
            ClassLoader cl = activity.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            return (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean hasOppoNotch(Activity activity) {
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * Only this manufacturer is checked. A non-empty framework config_mainBuiltInDisplayCutout
     * string means a cutout is declared, and TextUtils.isEmpty also covers null.
     */
    public static boolean hasSamsungCutout(Context context) {
        if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
            try {
                boolean ret = false;
                Resources res = context.getResources();
                int id = res.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
                String cutoutSpec = id > 0 ? res.getString(id) : null;
                if (cutoutSpec != null && !TextUtils.isEmpty(cutoutSpec)) {
                    ret = true;
                }
                return ret;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Returns the second element of the array from the vendor's getNotchSize. Any failure leaves
     * the {0, 0} default, so the result is 0.
     */
    public static int getHuaweiNotchHeight(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
        }

        return ret[1];
    }
    /**
     * Makes the same lookup as getHuaweiNotchHeight but takes an Activity and logs each failure.
     * It returns 0 when the lookup fails.
     */
    public static int getHuaweiNotchSize(Activity activity) {

        int notchSize = 0;
        try {
            ClassLoader cl = activity.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            notchSize = ((int[]) get.invoke(HwNotchSizeUtil))[1];
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notchSize;
    }

}
