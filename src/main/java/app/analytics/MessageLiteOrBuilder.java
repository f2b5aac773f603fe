package app.analytics;

/** Marks a generated message and its builder. */
public interface MessageLiteOrBuilder {
}
