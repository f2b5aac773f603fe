package camera;

/** Marks whether the main screen's camera is open (set by CameraManager on open and close). */
public final class CameraHelper {
	public static volatile boolean inUse;

	public static void start() {
		inUse = true;
	}

	public static void stop() {
		inUse = false;
	}
}
