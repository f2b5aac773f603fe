package app.proto;

/** Marks the PhenotypeFlag constructor that takes its default untyped. */
public final class ConstructorMarker {
}
