package app.task;

/**
 * The priority of a Request2.
 */
public enum CameraState {
    VERY_LOW,
    HIGHEST
}
