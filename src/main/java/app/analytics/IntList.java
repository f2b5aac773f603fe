/*
 * A ProtoList of Integer values that can return an IntList for a given capacity.
 */
package app.analytics;

public interface IntList extends ProtoList<Integer> {
    IntList withCapacity(final int capacity);
}
