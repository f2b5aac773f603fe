/*
 * Maps each key to a collection of values, stored in a CompactMap.
 */
package app.analytics;

import java.util.Collection;
import java.util.Map;

public class MultiValueMap<K, V> {

    public Map<K, Collection<V>> map = new CompactMap<>();
}
