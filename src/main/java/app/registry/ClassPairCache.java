/*
 * Maps a pair of classes to a list of registered types. The map is guarded by its own lock, and
 * one lookup key is recycled between calls to avoid allocation.
 */
package app.registry;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.util.MultiClassKey;

public class ClassPairCache {
    public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
    public final SimpleArrayMap<MultiClassKey, List<Class<?>>> cache =
            new SimpleArrayMap<>();

    public List<Class<?>> getRegisteredTypes(Class<?> dataClass, Class<?> resourceClass) {
        // Reuse the pooled key when available instead of allocating a new one.
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(dataClass, resourceClass);
        } else {
            key.set(dataClass, resourceClass);
        }

        final List<Class<?>> result;
        synchronized (cache) {
            result = cache.get(key);
        }

        // Goes back to the pool for the next lookup; a concurrent caller that found the pool empty
        // simply allocated its own key.
        reusableKey.set(key);

        return result;
    }

    /**
     * Stores under a new key because later lookups mutate the pooled one, which would change the
     * map's key.
     */
    public void put(Class<?> dataClass, Class<?> resourceClass, List<Class<?>> registeredTypes) {
        synchronized (cache) {
            cache.put(new MultiClassKey(dataClass, resourceClass), registeredTypes);
        }
    }
}
