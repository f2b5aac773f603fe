/*
 * Turns conditional user properties into Bundles and offers a null-safe equality test.
 */
package app.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Value checks of the measurement engine. */
public final class ResultConverter {
    /** The conditional user properties as bundles, one per property, under the property's field names. */
    public static ArrayList<Bundle> toBundleList(List<Route> properties) {
        ArrayList<Bundle> bundles = new ArrayList<>();
        // A null list gives an empty list, not null.
        if (properties == null) {
            return bundles;
        }
        for (Route property : properties) {
            Bundle bundle = new Bundle();
            bundle.putString("key", property.key);
            bundle.putString("label", property.label);
            bundle.putString("name", property.location.name);
            Object value = property.location.getValue();
            // Long and Double keep their types and any other non-null value becomes its toString,
            // so an Integer 5 becomes "5"; a null value leaves no "value" key at all.
            if (value instanceof Long) {
                bundle.putLong("value", (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble("value", (Double) value);
            } else if (value != null) {
                bundle.putString("value", value.toString());
            }
            bundle.putLong("startTime", property.startTime);
            bundle.putBoolean("enabled", property.enabled);
            bundle.putString("note", property.note);
            bundle.putLong("endTime", property.endTime);
            bundle.putLong("duration", property.duration);
            bundles.add(bundle);
        }
        return bundles;
    }

    public static boolean safeEquals(Object a, Object b) {
        // Two nulls count as equal; otherwise a's equals decides, so the argument order matters
        // only when equals is not symmetric.
        return a == null ? b == null : a.equals(b);
    }
}
