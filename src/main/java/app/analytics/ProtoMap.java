/*
 * Insertion-ordered map for protobuf map fields that can be frozen: makeImmutable clears the
 * mutable flag, after which put, putAll, remove and clear throw UnsupportedOperationException.
 * Keys and values pass through ByteUtils.requireNonNullValue on every insert. Equality and hashing
 * compare byte[] values by content rather than identity. getEmpty returns one shared frozen EMPTY
 * instance, and copy produces a fresh mutable map.
 */
package app.analytics;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ProtoMap<K, V> extends LinkedHashMap<K, V> {
    /**
     * Shared by every caller of getEmpty and frozen in the static initializer, so any write
     * through it throws.
     */
    public static final app.analytics.ProtoMap EMPTY;
    public boolean mutable;

    public ProtoMap() {
        this.mutable = true;
    }

    public ProtoMap(final Map<K, V> map) {
        super((Map<? extends K, ? extends V>)map);
        this.mutable = true;
    }

    public static <K, V> ProtoMap<K, V> getEmpty() {
        return (ProtoMap<K, V>) ProtoMap.EMPTY;
    }

    public static int hashCode(final Object o) {
        if (o instanceof byte[]) {
            // byte[] inherits identity hashCode, so arrays are hashed by content to stay
            // consistent with equals.
            return ByteUtils.hashBytes((byte[])o);
        }
        // LazyMessage keys or values are rejected here rather than hashed.
        if (o instanceof app.analytics.LazyMessage) {
            throw new UnsupportedOperationException();
        }
        return o.hashCode();
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void makeImmutable() {
        this.mutable = false;
    }

    @Override
    public final void clear() {
        this.ensureMutable();
        super.clear();
    }

    public final boolean isMutable() {
        return this.mutable;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        if (this.isEmpty()) {
            return Collections.emptySet();
        }
        return super.entrySet();
    }

    @Override
    public final boolean equals(final Object value) {
        if (!(value instanceof Map)) {
            return false;
        }
        if (this == value) {
            return true;
        }
        final Map map = (Map)value;
        if (this.size() != map.size()) {
            return false;
        }
        // Each key must exist in the other map and map to an equal value; byte[] pairs are
        // compared element by element, so two distinct arrays {1, 2} count as equal.
        for (final Map.Entry entry : this.entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            final Object value2 = entry.getValue();
            final Object value3 = map.get(entry.getKey());
            if (value2 instanceof byte[] && value3 instanceof byte[]) {
                if (!Arrays.equals((byte[])value2, (byte[])value3)) {
                    return false;
                }
            }
            else if (!value2.equals(value3)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = 0;
        for (final Map.Entry<K, V> entry : this.entrySet()) {
            // Sums key-hash XOR value-hash per entry, so the result does not depend on iteration
            // order; entries hashing to (3, 5) and (4, 4) give 6 + 0 = 6.
            n += (app.analytics.ProtoMap.hashCode(entry.getKey()) ^ app.analytics.ProtoMap.hashCode(entry.getValue()));
        }
        return n;
    }

    public final void putAllChecked(final app.analytics.ProtoMap<K, V> protoMap) {
        this.ensureMutable();
        // Mutability is checked before the empty test, so a frozen map throws even for an empty
        // argument.
        if (!protoMap.isEmpty()) {
            this.putAll((Map<? extends K, ? extends V>)protoMap);
        }
    }

    @Override
    public final V put(final K k, final V v) {
        this.ensureMutable();
        ByteUtils.requireNonNullValue(k);
        ByteUtils.requireNonNullValue(v);
        return super.put(k, v);
    }

    @Override
    public final void putAll(final Map<? extends K, ? extends V> map) {
        this.ensureMutable();
        // Every key and value is screened before super.putAll copies any of them.
        for (final Object next : map.keySet()) {
            ByteUtils.requireNonNullValue(next);
            ByteUtils.requireNonNullValue(map.get(next));
        }
        super.putAll((Map<? extends K, ? extends V>)map);
    }

    @Override
    public final V remove(final Object o) {
        this.ensureMutable();
        return super.remove(o);
    }

    public final app.analytics.ProtoMap<K, V> copy() {
        // Copies are always mutable, including a copy of a frozen or empty map.
        if (this.isEmpty()) {
            return new app.analytics.ProtoMap<K, V>();
        }
        return new app.analytics.ProtoMap<K, V>((Map<K, V>)this);
    }

    static {
        EMPTY = new app.analytics.ProtoMap();
        app.analytics.ProtoMap.EMPTY.mutable = false;
    }
}
