package camera;

/** A camera whose autofocus the light sensor pauses and resumes (camera.CameraManager). */
public interface CaptureController {
    void start();

    void stop();
}
