/*
 * Named, typed option whose identity is its key name alone, so two Options with the same name are
 * equal whatever their default or updater. Its key name bytes are encoded lazily in UTF-8 and
 * passed, together with a value, to an updater that may add them to a digest. The shared empty
 * updater adds nothing.
 */
package app.imageload;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

public final class Option<T> {

    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {

        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }

    };

    public final T defaultValue;
    /**
     * Filled lazily from keyName. It is volatile so that bytes computed by one thread are visible
     * to others, and a race that recomputes them yields equal bytes.
     */
    public volatile byte[] keyBytes;
    public final String keyName;
    public final Updater<T> updater;

    public interface Updater<T> {

        void update(byte[] keyBytes, T value, MessageDigest messageDigest);

    }

    public Option(String key, T defaultValue, Updater<T> updater) {
        // An empty or null key name is rejected, and so is a null updater.
        keyName = Preconditions.checkNotEmpty(key);
        this.defaultValue = defaultValue;
        this.updater = Preconditions.checkNotNull(updater);
    }

    public static <T> Option<T> withDefaultValue(String key, T defaultValue) {
        return new Option<>(key, defaultValue, emptyUpdater());
    }

    public static <T> Option<T> withUpdater(String key, T defaultValue, Updater<T> updater) {
        return new Option<>(key, defaultValue, updater);
    }

    public static <T> Updater<T> emptyUpdater() {
        // One no-op instance is shared by every type parameter. The unchecked cast works because
        // it never touches its value.
        return (Updater<T>) EMPTY_UPDATER;
    }

    public static <T> Option<T> withNullDefault(String key) {
        return new Option<>(key, null, emptyUpdater());
    }

    public void update(T value, MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Option)) {
            return false;
        }
        Option option = (Option) o;
        // Equality and hashCode use only keyName, which keeps Options maps keyed by name.
        return keyName.equals(option.keyName);
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    @Override
    public int hashCode() {
        return keyName.hashCode();
    }

    public final byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = keyName.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    @Override
    public String toString() {
        return "Option{key='" + keyName + "'}";
    }

}
