/*
 * Gives map entries equality, hashing and text based only on key and value. Any Map.Entry with
 * equal key and value is equal to an entry built on this class.
 */
package app.analytics;

import java.util.Map;
import java.util.Objects;

/** Equality, hash code and text of a map entry as {@link Map.Entry} specifies them. */
public abstract class AbstractMapEntry<K, V> implements Map.Entry<K, V> {
    @Override
    public V setValue(V value) {
        // Entries built on this class are read-only unless a subclass overrides setValue.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry<?, ?> that = (Map.Entry<?, ?>) object;
            return Objects.equals(getKey(), that.getKey()) && Objects.equals(getValue(), that.getValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        K k = getKey();
        V v = getValue();
        // Null counts as 0 on either side. For example, a null key with value "a" hashes to
        // "a".hashCode().
        return (k == null ? 0 : k.hashCode()) ^ (v == null ? 0 : v.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
