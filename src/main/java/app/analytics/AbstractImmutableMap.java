/*
 * Base for read-only maps: subclasses supply get, size and factories for the entry, key and value
 * views, and this class builds the rest of the Map contract on top of them. Each view is created
 * on first request and cached in a transient field, so a deserialized map rebuilds its views on
 * demand. Every mutating method is final and throws UnsupportedOperationException. Equality,
 * hashing and toString all go through entrySet, and containsValue goes through values.
 */
package app.analytics;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class AbstractImmutableMap<K, V> implements Serializable, Map<K, V> {
    public transient AbstractImmutableSet<Entry<K, V>> entrySetCache;
    public transient AbstractImmutableSet<K> keySetCache;
    public transient ImmutableCollection<V> valuesCache;

    public abstract AbstractImmutableSet<Entry<K, V>> createEntrySet();

    public abstract AbstractImmutableSet<K> createKeySet();

    public abstract ImmutableCollection<V> createValues();

    @Override
    public abstract V get(@NullableDecl final Object key);

    @Override
    @Deprecated
    public final V put(final K k, final V v) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(final Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsKey(@NullableDecl final Object o) {
        // A key counts as present only when get returns a non-null value, so a key mapped to null
        // would read as absent.
        return this.get(o) != null;
    }

    @Override
    public boolean containsValue(@NullableDecl final Object o) {
        return this.values().contains(o);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        AbstractImmutableSet<Entry<K, V>> entrySetCache;
        // Reads the field once into a local so the check and the return use the same reference; a
        // null field, on the first call or after deserialization, triggers createEntrySet.
        if ((entrySetCache = this.entrySetCache) == null) {
            entrySetCache = this.createEntrySet();
            this.entrySetCache = entrySetCache;
        }
        return entrySetCache;
    }

    @Override
    public boolean equals(@NullableDecl final Object o) {
        // Any Map with an equal entry set counts as equal, whatever its implementation class.
        return this == o || (o instanceof Map && this.entrySet().equals(((Map)o).entrySet()));
    }

    @Override
    public final V getOrDefault(@NullableDecl final Object o, @NullableDecl final V v) {
        final V value = this.get(o);
        // A null from get falls through to the default, so absent keys and null-mapped keys behave
        // alike.
        if (value != null) {
            return value;
        }
        return v;
    }

    @Override
    public int hashCode() {
        return SetHelper.hashCodeOf((AbstractImmutableSet)this.entrySet());
    }

    @Override
    public boolean isEmpty() {
        return this.size() == 0;
    }

    @Override
    public Set<K> keySet() {
        AbstractImmutableSet<K> keySetCache;
        if ((keySetCache = this.keySetCache) == null) {
            keySetCache = this.createKeySet();
            this.keySetCache = keySetCache;
        }
        return keySetCache;
    }

    @Override
    @Deprecated
    public final V remove(final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        final int size = this.size();
        // Rejects a negative size from a subclass before it is used to size the buffer.
        if (size < 0) {
            final String message = new StringBuilder("size".length() + 40).append("size")
                    .append(" cannot be negative but was: ").append(size).toString();
            throw new IllegalArgumentException(message);
        }
        // Preallocates about eight chars per entry, computed in long and capped at 2^30 so a huge
        // size cannot overflow int; for example size 3 gives capacity 24.
        final StringBuilder sb = new StringBuilder((int)Math.min(size * 8L, 1073741824L));
        sb.append('{');
        int n = 1;
        for (final Entry<K, V> entry : this.entrySet()) {
            // n starts at 1 and is cleared after the first entry, so the separator goes before
            // every entry except the first, giving {a=1, b=2}.
            if (n == 0) {
                sb.append(", ");
            }
            n = 0;
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public Collection<V> values() {
        ImmutableCollection<V> valuesCache;
        if ((valuesCache = this.valuesCache) == null) {
            valuesCache = this.createValues();
            this.valuesCache = valuesCache;
        }
        return valuesCache;
    }
}
