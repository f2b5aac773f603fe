/*
 * Calls the delegate at most once per instance and caches its result; toString shows the delegate
 * before the first get and the cached value after it.
 */
package app.analytics;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import supplier.Supplier;

public final class MemoizingSupplier2<T> implements Supplier<T>, Serializable {

   public final Supplier<T> delegate;
   /**
    * transient, so a deserialized copy starts uninitialized and calls the delegate again.
    */
   public transient volatile boolean initialized;
   @NullableDecl
   public transient T value;

     public MemoizingSupplier2(Supplier<T> supplier) {
        this.delegate = Checks.checkNotNull(supplier);
    }

    @Override
    public final T get() {
        if (!initialized) {
            synchronized (this) {
                // Rechecked under the lock so concurrent first callers run the delegate once;
                // value is written before the volatile flag, so a reader that sees true also sees
                // value.
                if (!initialized) {
                    T t = delegate.get();
                    value = t;
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        Object description;
        if (initialized) {
            String valueText = String.valueOf(value);
            // 25 is the length of "<supplier that returned " plus ">"; likewise 19 below covers
            // "Suppliers.memoize(" and ")".
            int length = valueText.length() + 25;
            StringBuilder builder = new StringBuilder(length);
            description = builder.append("<supplier that returned ").append(valueText).append(">").toString();
        } else {
            description  = delegate;
        }

        String str = String.valueOf(description);
        int length = str.length() + 19;
        return new StringBuilder(length).append("Suppliers.memoize(").append(str).append(")").toString();
    }
}
