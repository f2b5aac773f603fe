package resources;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * Resolves attributes of a context's theme.
 */
public final class ThemeAttributes {

    /**
     * The resolved attribute, or null when the theme does not set it.
     */
    public static TypedValue resolveAttr(Context context, int attrId) {
        TypedValue typedValue = new TypedValue();
        return context.getTheme().resolveAttribute(attrId, typedValue, true) ? typedValue : null;
    }

    /**
     * The attribute's data; a theme without it is an error that names the asking component.
     */
    public static int resolveNamedAttr(Context context, int attrId, String component) {
        TypedValue typedValue = resolveAttr(context, attrId);
        if (typedValue == null) {
            throw new IllegalArgumentException(component + " requires a value for the "
                    + context.getResources().getResourceName(attrId) + " attribute to be set in your app theme.");
        }
        return typedValue.data;
    }

    public static int resolveViewAttr(View view, int attrId) {
        return resolveNamedAttr(view.getContext(), attrId, view.getClass().getCanonicalName());
    }

    public static boolean resolveBoolean(Context context, int attrId, boolean defaultValue) {
        TypedValue typedValue = resolveAttr(context, attrId);
        return typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN
                ? typedValue.data != 0 : defaultValue;
    }
}
