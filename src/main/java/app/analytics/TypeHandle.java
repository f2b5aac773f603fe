package app.analytics;

/** A handle for a type that a ClassResolver gives. */
public interface TypeHandle<T> {
}
