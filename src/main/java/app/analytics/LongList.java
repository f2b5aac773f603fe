/*
 * Holds the values of a repeated int64 field in an ArrayList, and keeps one shared empty instance
 * that is frozen.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.List;

/** The list of a repeated int64 field. */
public final class LongList extends MessageList<Long> {
    /**
     * Frozen in the static block below, so any write to it through the base list's mutability
     * guard fails.
     */
    static final LongList EMPTY = new LongList(new ArrayList<>(0));

    static {
        EMPTY.makeImmutable();
    }

    LongList(List<Long> list) {
        super(list);
    }

    /**
     * The new ArrayList starts at the given capacity and then takes every element, so a capacity
     * smaller than the size still holds them all.
     */
    @Override
    public LongList mutableCopyWithCapacity(int capacity) {
        List<Long> copy = new ArrayList<>(capacity);
        copy.addAll(list);
        return new LongList(copy);
    }
}
