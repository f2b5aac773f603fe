/*
 * Backs the list of a repeated field with an ArrayList. Reads go straight to that list. Each write
 * first calls ensureIsMutable from the base class, so once the list is frozen any write fails.
 */
package app.analytics;

import app.proto.AbstractProtobufList;

import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/** The list of a repeated field, on an array list; build() freezes it. */
public class MessageList<E> extends AbstractProtobufList<E> implements RandomAccess {
    /**
     * One shared empty list, frozen at class load.
     */
    static final MessageList<Object> EMPTY = new MessageList<>(new ArrayList<>(0));

    static {
        EMPTY.makeImmutable();
    }

    final List<E> list;

    MessageList(List<E> list) {
        this.list = list;
    }

    /**
     * Returns a plain MessageList; LongList overrides this so its copies keep their type.
     */
    @Override
    public MessageList<E> mutableCopyWithCapacity(int capacity) {
        List<E> copy = new ArrayList<>(capacity);
        copy.addAll(list);
        return new MessageList<>(copy);
    }

    @Override
    public final E get(int index) {
        return list.get(index);
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final E set(int index, E element) {
        ensureIsMutable();
        return list.set(index, element);
    }

    @Override
    public final void add(int index, E element) {
        ensureIsMutable();
        list.add(index, element);
        // An insert changes the structure, so modCount is raised for the base class's iterators;
        // set leaves modCount as it is because the size stays the same.
        modCount++;
    }

    @Override
    public final E remove(int index) {
        ensureIsMutable();
        modCount++;
        return list.remove(index);
    }
}
