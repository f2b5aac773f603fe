package app.analytics;

/** Parameter type that tells apart the iterators' second constructors. */
public final class IteratorMarker {
}
