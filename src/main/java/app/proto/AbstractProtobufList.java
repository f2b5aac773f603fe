/*
 * Gives repeated-field lists a one-way freeze flag and the ProtoList helpers, each built on the
 * list's own get, add and size. Subclasses call ensureIsMutable before changing anything, so the
 * flag controls every mutating path they guard.
 */
package app.proto;

import app.analytics.ByteSequence;
import app.analytics.ProtoList;

import java.util.Collection;
import java.util.List;

/** Base of the repeated-field lists: once frozen by makeImmutable, every change throws. */
public abstract class AbstractProtobufList<E> extends java.util.AbstractList<E> implements ProtoList<E> {
    /**
     * Starts true, and no method sets it back, so freezing cannot be undone.
     */
    private boolean isMutable = true;

    public final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void makeImmutable() {
        isMutable = false;
    }

    @Override
    public final boolean isModifiable() {
        return isMutable;
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        ensureIsMutable();
        // Checked before delegating, so a frozen list throws even when the collection is empty.
        return super.addAll(collection);
    }

    @Override
    public final Object getAt(int index) {
        return get(index);
    }

    @Override
    public final ProtoList<E> mutableCopy() {
        // The copy is given exactly the current size as its capacity.
        return mutableCopyWithCapacity(size());
    }

    @Override
    public final List<?> getUnderlyingList() {
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void addBytes(ByteSequence element) {
        // The cast is unchecked under erasure, so a ByteSequence reaches add as E with no type
        // check at this point.
        add((E) element);
    }
}
