/*
 * Holds one flag's key, default value, override value and loader, and resolves its current value
 * in get. A caller's non-null override wins, and the default applies when no flag environment
 * exists. The main thread only reads the last refreshed value. Other threads first refresh
 * refreshedValue for every registered flag from that flag's loader, then load this flag's value
 * directly.
 */
package app.measurement;

import java.util.List;

public final class FlagCache<V> {

    /**
     * Shared by all instances; guards refreshedValue on every flag.
     */
    public static final Object lock;

    static {
        lock = new Object();
    }

    public volatile V cachedValue;
    public final V defaultValue;
    public final String key;
    public final Provider<V> loader;
    public final V overrideValue;

    public final Object refreshLock;
    public volatile V refreshedValue;

    public FlagCache(String key, V defaultValue, V overrideValue, Provider<V> loader) {
        this.refreshLock = new Object();
        this.cachedValue = null;
        this.refreshedValue = null;
        this.key = key;
        this.defaultValue = defaultValue;
        this.overrideValue = overrideValue;
        this.loader = loader;
    }

    public FlagCache(String key, Object defaultValue, Object overrideValue, Provider loader, FlagCacheToken token) {
        this(key, (V) defaultValue, (V) overrideValue, loader);
    }

    public final V get(V override) {
        // Empty block: only synchronizes with other holders of the refresh lock.
        synchronized (refreshLock) {
        }
        if (override != null) {
            return override;
        }
        // Without a flag environment only the default values apply.
        if (FlagEnvironment.current == null) {
            return defaultValue;
        }
        synchronized (FlagCache.lock) {
            // No loader runs on the main thread; it gets the last refreshed value, or the default
            // before any refresh.
            if (ThreadUtil.isMainThread()) {
                if (refreshedValue != null) {
                    return refreshedValue;
                }
                return defaultValue;
            }
        }

        // A SecurityException from any loader ends the loop, and flags not yet reached keep their
        // earlier refreshed value.
        try {
            for (FlagCache flag : (List<FlagCache>) ExperimentFlags.allFlags()) {
                if (!ThreadUtil.isMainThread()) {
                    Object value = null;
                    try {
                        // A flag with no loader, or whose loader throws IllegalStateException,
                        // gets a null refreshedValue, so later main-thread reads fall back to its
                        // default.
                        if (flag.loader != null) {
                            value = flag.loader.get();
                        }
                    } catch (IllegalStateException ignored) {
                    }
                    synchronized (FlagCache.lock) {
                        flag.refreshedValue = value;
                    }
                } else {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
            }
        } catch (SecurityException ignored) {
        }

        if (loader == null) {
            return defaultValue;
        }

        // Loads afresh for this caller instead of returning the refreshed value; either exception
        // yields the default.
        try {
            return loader.get();
        } catch (SecurityException e) {
            return defaultValue;
        } catch (IllegalStateException e) {
            return defaultValue;
        }
    }

    public final String getKey() {
        return key;
    }
}
