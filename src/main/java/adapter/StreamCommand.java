package adapter;

import java.lang.reflect.Type;

import app.command.Command;

/**
 * Passes the given Type to Command and adds nothing else.
 */
public class StreamCommand<T> extends Command<T> {

    public StreamCommand(Type type) {
        super(type);
    }
}
