/*
 * Builds readable log text for events, parameter bundles and names, but only when host logging is
 * on and the logger accepts level 3; otherwise each method returns the input or its toString()
 * unchanged. Known short names are rewritten to "fullName(shortName)" through parallel lookup
 * tables. Each formatted string is built once and kept in a static per-table cache shared by all
 * instances. bundle() and arrayToString() call each other, so bundles nested in arrays or lists
 * are formatted recursively when both nested-value gates are on.
 */
package app.measurement;

import android.os.Bundle;

import account.service.Preconditions;
import app.analytics.FeatureGate;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigFormatter extends AppComponentBase {
    /**
     * Lazily created arrays, each parallel to one name table, where slot i holds the formatted
     * string for index i; static, so shared across instances and guarded by synchronizing on the
     * reference itself.
     */
    public static final AtomicReference<String[]> originCache = new AtomicReference();
    public static final AtomicReference<String[]> paramNameCache = new AtomicReference();
    public static final AtomicReference<String[]> eventNameCache = new AtomicReference();

    public ConfigFormatter(AppContext app) {
        super(app);
    }

    /**
     * Gate for every formatter below: both host logging and the logger's level-3 check must pass.
     */
    public final boolean shouldLog() {
        return host.isLoggingEnabled() && host.getLogger().isLoggable(3);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    public final String conditionalProperty(EventParcel property) {
        if (property == null) {
            return null;
        }
        if (!shouldLog()) {
            return property.toString();
        }
        String name = sanitizeEventName(property.name);
        EventParams params = property.params;
        // Null params yield the text "null" in the result; otherwise params are formatted through
        // bundle() on the bundle from copyBundle().
        String paramsText = params != null ? !shouldLog() ? params.toString() : bundle(params.copyBundle()) : null;
        return "origin=" + property.origin + ",name=" + name + ",params=" + paramsText;
    }

    public final String sanitizeOrigin(String origin) {
        if (origin == null) {
            return null;
        }
        if (!shouldLog()) {
            return origin;
        }
        return resolveCached(origin, OriginNames.shortNames, OriginNames.fullNames, originCache);
    }

    public final String sanitizeParamName(String paramName) {
        if (paramName == null) {
            return null;
        }
        return !shouldLog() ? paramName : resolveCached(paramName, ParamNames.shortNames, ParamNames.fullNames, paramNameCache);
    }

    /**
     * Produces "Bundle[{k1=v1, k2=v2}]" with each key passed through sanitizeParamName; entry
     * order follows keySet().
     */
    public final String bundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        if (!shouldLog()) {
            return bundle.toString();
        }
        StringBuilder builder = new StringBuilder();
        builder.append("Bundle[{");
        for (String paramName : bundle.keySet()) {
            // 8 is the length of "Bundle[{", so the separator is skipped only before the first
            // key.
            if (builder.length() != 8) {
                builder.append(", ");
            }
            builder.append(sanitizeParamName(paramName));
            builder.append("=");
            // With both gates on, nested bundles, object arrays and ArrayLists are expanded
            // through arrayToString; otherwise the raw value is appended.
            if (FeatureGate.isEnabled() && getSettings().isEnabled(ExperimentFlags.LOG_NESTED_VALUES)) {
                Object value = bundle.get(paramName);
                if (value instanceof Bundle) {
                    // A lone bundle is wrapped in a one-element array, so it prints as
                    // "[Bundle[{...}]]".
                    value = arrayToString(new Object[]{value});
                } else if (value instanceof Object[]) {
                    value = arrayToString((Object[]) value);
                } else if (value instanceof ArrayList) {
                    value = arrayToString(((ArrayList) value).toArray());
                } else {
                    value = String.valueOf(value);
                }
                builder.append((String) value);
            } else {
                builder.append(bundle.get(paramName));
            }
        }
        builder.append("}]");
        return builder.toString();
    }

    /**
     * Returns "[]" for null and joins the remaining elements with ", ", formatting each bundle
     * element recursively through bundle().
     */
    public final String arrayToString(Object[] array) {
        if (array == null) {
            return "[]";
        }
        StringBuilder builder = new StringBuilder("[");
        for (Object value : array) {
            String txt;
            if (value instanceof Bundle) {
                txt = bundle((Bundle) value);
            } else {
                txt = String.valueOf(value);
            }
            if (txt != null) {
                // 1 is the length of "[", so no separator comes before the first appended element.
                if (builder.length() != 1) {
                    builder.append(", ");
                }
                builder.append(txt);
            }
        }
        builder.append("]");
        return builder.toString();
    }

    public final String sanitizeEventName(String eventName) {
        if (eventName == null) {
            return null;
        }
        if (!shouldLog()) {
            return eventName;
        }
        // These names skip the table lookup, e.g. "_exp_7" becomes "experiment_id(_exp_7)".
        if (eventName.startsWith("_exp_")) {
            return "experiment_id(" + eventName + ")";
        }
        return resolveCached(eventName, EventNames.shortNames, EventNames.fullNames, eventNameCache);
    }

    // Maps a known short name to "fullName(shortName)", caching each result; unknown names pass through.
    public static String resolveCached(String paramName, String[] names, String[] screenNames, AtomicReference<String[]> cache) {
        Preconditions.checkNotNull(names);
        Preconditions.checkNotNull(screenNames);
        Preconditions.checkNotNull(cache);
        // The tables are parallel: index i of names pairs with index i of screenNames, and the
        // cache array is sized to match.
        Preconditions.checkArgument(names.length == screenNames.length);
        for (int i = 0; i < names.length; i++) {
            if (ResultConverter.safeEquals(paramName, names[i])) {
                // Locking the cache reference makes creating the array and filling each slot
                // happen once even across threads.
                synchronized (cache) {
                    String[] result = cache.get();
                    if (result == null) {
                        result = new String[screenNames.length];
                        cache.set(result);
                    }
                    // E.g. names[i] "s" with screenNames[i] "full" stores "full(s)"; later matches
                    // return that same cached string.
                    if (result[i] == null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(screenNames[i]);
                        sb.append("(");
                        sb.append(names[i]);
                        sb.append(")");
                        result[i] = sb.toString();
                    }
                    paramName = result[i];
                }
                return paramName;
            }
        }
        // No match in the table: the name comes back unchanged.
        return paramName;
    }
}
