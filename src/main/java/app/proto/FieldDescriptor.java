package app.proto;

/** Describes a field of a message: maps of fields are sorted by it. */
public interface FieldDescriptor extends Comparable<FieldDescriptor> {
    boolean isRepeated();
}
