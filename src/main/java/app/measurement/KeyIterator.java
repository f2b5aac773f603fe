/*
 * Iterates over the key names of an EventParams bundle as strings; removal is not supported.
 */
package app.measurement;

import java.util.Iterator;

public final class KeyIterator implements Iterator {

    public final EventParams source;
    public Iterator<String> keys;

    public KeyIterator(EventParams source) {
        this.source = source;
        // The key iterator is taken once, when this iterator is constructed.
        keys = EventParams.getBundle(source).keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public final Object next() {
        return (String) keys.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
