package adapter;

import java.lang.reflect.Type;

import app.command.Command;

/**
 * Passes the given Type to Command and adds nothing else.
 */
public class RxCommand<T> extends Command<T> {

    public RxCommand(Type type) {
        super(type);
    }
}
