package app.measurement;

/** Marks the FlagCache constructor that takes its values untyped. */
public final class FlagCacheToken {
}
