/*
 * Builds a message schema for a number through generatedMessageInfoFactory.
 */
package app.proto;

public final class FullSchemaFactory implements SchemaFactory {

  @Override
  public final MessageSchema schemaFor(int i) {
    return UncaughtHandler.generatedMessageInfoFactory.createMessageInfo(i);
  }
}
