/*
 * Caches load paths keyed by data, resource and transcode class. Lookups borrow a pooled key
 * through acquireKey, read the map under its lock, and then return the key to the pool. put always
 * stores a fresh key, so the map never holds the mutable pooled one.
 */
package app.registry;

import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.LoadPath;

public class LoadPathCache {

    public final SimpleArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new SimpleArrayMap<>();
    public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();

    // Takes the pooled key if one is free, so lookups do not allocate a new key each time.
    public final MultiClassKey acquireKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }

        // Overwrites all three classes, so a key left by an earlier lookup carries nothing over.
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    /**
     * Uses containsKey, so an entry stored with a null load path counts as present, while
     * getLoadPath returns null both in that case and for a missing key.
     */
    @SuppressWarnings("unchecked")
    public boolean hasEntry(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        MultiClassKey key = acquireKey(dataClass, resourceClass, transcodeClass);
        final boolean hasEntry;
        synchronized (cache) {
            hasEntry = cache.containsKey(key);
        }
        reusableKey.set(key);
        return hasEntry;
    }

    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> getLoadPath(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        MultiClassKey key = acquireKey(dataClass, resourceClass, transcodeClass);
        final LoadPath<Data, TResource, Transcode> path;
        synchronized (cache) {
      // Unchecked cast: the result matches the requested types only if put stored a path built for
      // the same three classes.
      @SuppressWarnings("unchecked")
      LoadPath<Data, TResource, Transcode> loadPath =
          (LoadPath<Data, TResource, Transcode>) cache.get(key);
      path = loadPath;
        }

        reusableKey.set(key);
        return path;
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
            LoadPath<?, ?, ?> loadPath) {
        synchronized (cache) {
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), loadPath);
        }
    }
}
