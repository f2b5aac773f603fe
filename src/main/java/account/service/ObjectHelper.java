/*
 * Small helpers for null-tolerant equality, array-based hashing and building toString text of the
 * form SimpleName{a=1, b=2}. ToStringHelper collects name=value strings in the order they are
 * added and joins them only when toString is called.
 */
package account.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ObjectHelper {
    public static boolean equal(Object object, Object other) {
        // Two nulls are equal. A null first argument never equals a non-null second one; otherwise
        // the first object's equals decides.
        if (object == other || object != null && object.equals(other)) {
            return true;
        }
        return false;
    }

    public static ToStringHelper toStringHelper(Object object) {
        return new ToStringHelper(object, null);
    }

    public static int hash(Object ... objects) {
        // Arrays.hashCode over the varargs array, so hash(a, b) and hash(b, a) can differ.
        return Arrays.hashCode(objects);
    }

    public static final class ToStringHelper {
        public final List<String> valuePairs;
        public final Object reference;

        public ToStringHelper(Object object) {
            this.reference = Preconditions.checkNotNull(object);
            this.valuePairs = new ArrayList();
        }

        /**
         * The marker argument is ignored; toStringHelper passes null for it.
         */
        public ToStringHelper(Object object, ObjectHelperMarker marker) {
            this(object);
        }

        public final ToStringHelper addValue(String name, Object object) {
            this.valuePairs.add(Preconditions.checkNotNull(name) + "=" + String.valueOf(object));
            return this;
        }

        @Override
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder(100).append(this.reference.getClass().getSimpleName()).append('{');
            int size = this.valuePairs.size();
            for (int i = 0; i < size; ++i) {
                stringBuilder.append(this.valuePairs.get(i));
                // The separator is skipped after the last pair, so two values give a=1, b=2 with
                // no trailing comma.
                if (i >= size - 1) continue;
                stringBuilder.append(", ");
            }
            return stringBuilder.append('}').toString();
        }

    }

}
