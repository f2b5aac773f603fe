package app.proto;

import app.analytics.ArraySortedMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImmutableSmallSortedMap extends ArraySortedMap<FieldDescriptor, Object> {

    /**
     * Creates the map.
     *
     * @param arraySize Number of entries kept in the backing array.
     */
    public ImmutableSmallSortedMap(int arraySize) {
        super(arraySize);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void makeImmutable() {
        // An already immutable map only reaches the superclass call.
        if (!isImmutable()) {
            // To ensure that the contract of ArraySortedMap is upheld, we have to pull out any
            // List values and add them back in to ensure they are immutable before calling
            // makeImmutable() on ArraySortedMap. Note that List values can only be present for
            // repeated fields, not required or optional, so this is the only place in
            // ImmutableSmallSortedMap where they need to be worried about.
            for (int i = 0; i < getNumberOfEntries(); i++) {
                Map.Entry entry = getArrayEntryAt(i);
                // Keys must be FieldDescriptor, otherwise this cast throws ClassCastException.
                if (((FieldDescriptor) entry.getKey()).isRepeated()) {
                    final List value = (List) entry.getValue();
                    // This is a read-only view. Anyone holding the original list can still change
                    // it.
                    entry.setValue(Collections.unmodifiableList(value));
                }
            }
            // Entries beyond the array part live in the overflow set and need the same wrapping.
            for (final Map.Entry entry : getOverflowEntries()) {
                if (((FieldDescriptor) entry.getKey()).isRepeated()) {
                    final List value = (List) entry.getValue();
                    entry.setValue(Collections.unmodifiableList(value));
                }
            }
        }
        // This runs after the values are replaced, while entries still accept setValue.
        super.makeImmutable();
    }
}
