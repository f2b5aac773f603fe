package app.analytics;

/** Tells whether the code runs on an Android device's runtime. */
public final class AndroidPlatform {
    public static boolean isOnAndroidDevice() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }
}
