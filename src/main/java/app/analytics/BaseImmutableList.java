package app.analytics;

/** Base of the immutable lists that present another structure's elements. */
public abstract class BaseImmutableList<E> extends ImmutableList<E> {
}
