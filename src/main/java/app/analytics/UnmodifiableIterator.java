package app.analytics;

import java.util.Iterator;

/** An iterator that refuses {@link #remove}. */
public abstract class UnmodifiableIterator<E> implements Iterator<E> {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
