package app.task;

/**
 * Turns a value into its encoded form, such as the bytes a Fetcher sends.
 */
public interface Encoder<T, R> {
    R encode(T value);
}
