package packets;

import java.lang.reflect.Type;

import app.command.Command;

/**
 * A command that goes out without the key id, before the key exchange has given one.
 */
public class PlainCommand<T> extends Command<T> {

    public PlainCommand(Type returnType) {
        super(returnType);
    }
}
