package app.analytics;

/** Supplies a value of type {@code T}. */
public interface Supplier<T> {
    T get();
}
