/*
 * Maps a Class object to a typed handle for that type.
 */
package app.analytics;

public interface ClassResolver {
    <T> TypeHandle<T> resolve(Class<T> cls);
}
