package app.analytics;

/** Turns one object into another. */
public interface InstanceFunction {
    Object apply(Object value);
}
