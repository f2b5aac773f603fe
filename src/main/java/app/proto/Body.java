package app.proto;

/** The body part of a connection's options. It has no fields of its own. */
public final class Body extends AbstractMessage {
}
