package app.analytics;

/** A message field kept in its encoded form until it is read; such a value has no map hash. */
public interface LazyMessage {
}
