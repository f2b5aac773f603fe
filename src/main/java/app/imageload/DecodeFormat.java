/*
 * Lists bitmap decode preferences; the default is the deprecated
 * PREFER_ARGB_8888_DISALLOW_HARDWARE.
 */
package app.imageload;

public enum DecodeFormat {

    PREFER_ARGB_8888,
    @Deprecated
    PREFER_ARGB_8888_DISALLOW_HARDWARE,
    PREFER_RGB_565;

    public static final DecodeFormat defaultFormat = PREFER_ARGB_8888_DISALLOW_HARDWARE;

}
