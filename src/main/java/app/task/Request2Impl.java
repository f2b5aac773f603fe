package app.task;

/**
 * The Request2 that its factories build: an id, a value and a priority.
 */
public final class Request2Impl<T> extends Request2<T> {
    public final Integer id;
    public final T value;
    public final CameraState priority;

    public Request2Impl(Integer id, T value, CameraState priority) {
        this.id = id;
        this.value = value;
        this.priority = priority;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public CameraState getPriority() {
        return priority;
    }
}
