/*
 * Immutable record of one named event value with its origin, category and timestamp, all set once
 * in the constructor.
 */
package app.measurement;

import account.service.Preconditions;

public final class EventEnvelope {
    public final String name;
    public final String origin;
    public final String category;
    public final long timestamp;
    public final Object value;

    public EventEnvelope(String name, String origin, String category, long timestamp, Object value) {
        // Name and category go through checkNotEmpty and value through checkNotNull before any
        // field is assigned; origin and timestamp are stored unchecked.
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(category);
        Preconditions.checkNotNull(value);

        this.name = name;
        this.origin = origin;
        this.category = category;
        this.timestamp = timestamp;
        this.value = value;
    }

}
