/*
 * Request carrying value, id and priority; both factories build a Request2Impl with null id,
 * HIGHEST or VERY_LOW priority.
 */
package app.task;

public abstract  class Request2<T> {
    public abstract T getValue();
    public abstract Integer getId();
    public abstract CameraState getPriority();
    public static <T> Request2<T> highPriority(T value) {
        return new Request2Impl<>(null, value, CameraState.HIGHEST);
    }

    public static <T> Request2<T> lowPriority(T value) {
        return new Request2Impl<>(null, value, CameraState.VERY_LOW);
 
    }
}
