package capture;

import camera.CaptureListener;

/** Shared between the main screen, its camera preview and the push service. */
public class CaptureHolder {
    /** The capture the page's calls act on; null when none is active. */
    public static CaptureListener captureListener;
    /** The main screen while it exists; pushes are handed to it. */
    public static HostCallback currentActivity;
}
