package app.analytics;

import java.util.AbstractSet;
import java.util.Map;

/** An entry set of an ArraySortedMap: its size is the map's; a subclass gives the order. */
public abstract class BaseIterable extends AbstractSet<Map.Entry> {
    public final ArraySortedMap map;

    public BaseIterable(ArraySortedMap map, Object unused) {
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }
}
