package adapter;

import java.lang.reflect.Type;

import app.command.Command;

/**
 * Passes the given Type to Command and adds nothing else.
 */
public class ObservableCommand<T> extends Command<T> {

    public ObservableCommand(Type type) {
        super(type);
    }
}
