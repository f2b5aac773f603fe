package app.analytics;

/** Marks the factory constructor that ExecutorHolder calls. */
public final class ExecutorFactoryAccess {
}
