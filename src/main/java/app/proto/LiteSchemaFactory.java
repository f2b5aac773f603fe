/*
 * Builds a message schema for a number through messageInfoFactory.
 */
package app.proto;

public final class LiteSchemaFactory implements SchemaFactory {

  @Override
  public final MessageSchema schemaFor(int i) {
    return UncaughtHandler.messageInfoFactory.createMessageInfo(i);
  }
}
