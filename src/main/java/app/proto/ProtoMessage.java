package app.proto;

/** A message that can be turned into a builder and merged with another message. */
public interface ProtoMessage {
    Builder toBuilder();

    /** Builds a message. */
    interface Builder {
        Builder mergeFrom(ProtoMessage other);

        ProtoMessage build();
    }
}
