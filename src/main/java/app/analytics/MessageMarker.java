/*
 * Marks a type with no methods; ConsentSettings uses it as the type of its parser.
 */
package app.analytics;

public interface MessageMarker<MessageType> {
}
