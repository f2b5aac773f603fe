package app.analytics;

/** Parameter type that tells apart the readers' second constructors. */
public final class VarintReaderAccess {
}
