/*
 * Declares two boolean queries: whether a flag source is supported, and whether instance ids are
 * disabled.
 */
package app.analytics;

public interface InstanceIdFlagSource {
    boolean isSupported();

    boolean isInstanceIdDisabled();
}
