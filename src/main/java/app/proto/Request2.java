package app.proto;

/** The request part of a connection's options. It has no fields of its own. */
public final class Request2 extends AbstractMessage {
}
