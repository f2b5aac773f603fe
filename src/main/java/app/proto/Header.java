package app.proto;

/** The header part of a connection's options. It has no fields of its own. */
public final class Header extends AbstractMessage {
}
