package app.measurement;

import java.util.ArrayList;
import java.util.List;

/** The owner of InitializableBase parts: it knows them and counts those that have finished initializing. */
public class TaskQueue {
    public final List<InitializableBase> components = new ArrayList<>();
    public int initializedCount;

    public void register(InitializableBase component) {
        components.add(component);
    }

    public void flush() {
        initializedCount++;
    }
}
