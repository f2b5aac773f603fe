/*
 * Map of options to values that serves as a cache key. Equality and hash come from the map, and
 * updateDiskCacheKey feeds each set option's value to that option's updater. Options that were
 * never set read back as their default.
 */
package app.imageload;

import java.security.MessageDigest;
import java.util.Map;

import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {

    public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    public static <T> void updateOption(Option<T> option,
                                        Object value, MessageDigest messageDigest) {
        option.update((T) value, messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Options)) {
            return false;
        }
        Options options = (Options) o;
        return values.equals(options.values);
    }

    public <T> T get(Option<T> option) {
        // containsKey is checked instead of testing get for null, so an option explicitly set to
        // null returns null rather than its default.
        return values.containsKey(option) ? (T) values.get(option)
                : option.getDefaultValue();
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only explicitly set options reach the digest; defaults are not hashed.
        for (Map.Entry<Option<?>, Object> entry : values.entrySet()) {
            updateOption(entry.getKey(), entry.getValue(), messageDigest);
        }
    }

    public <T> Options set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    public void putAll(Options options) {
        // Entries from the other Options replace entries here that have the same option name.
        values.putAll((SimpleArrayMap<Option<?>, Object>) options.values);
    }

    @Override
    public String toString() {
        return "Options{values=" + values + "}";
    }

}
