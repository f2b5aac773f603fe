/*
 * Holds a named user property with its origin and creation time, plus trigger settings. The short
 * constructor defaults triggerEventName to false and triggerTimeout to 0, and active always starts
 * false.
 */
package app.measurement;

public final class UserPropertyEntry {
    public final String name;
    public final String origin;
    public final long creationTimestamp;
    public boolean active;
    public final long triggerTimeout;
    public final boolean triggerEventName;

    public UserPropertyEntry(String name, String origin, long creationTimestamp) {
        this(name, origin, creationTimestamp, false, 0L);
    }

    public UserPropertyEntry(String name, String origin, long creationTimestamp,
                             boolean triggerEventName, long triggerTimeout) {
        this.name = name;
        this.origin = origin;
        this.creationTimestamp = creationTimestamp;
        this.active = false;
        this.triggerEventName = triggerEventName;
        this.triggerTimeout = triggerTimeout;
    }
}
