package app.proto;

/** The response part of a connection's options. It has no fields of its own. */
public final class Response extends AbstractMessage {
}
