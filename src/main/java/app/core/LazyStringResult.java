/*
 * Turns a Callable into a d_2 whose do__2 string is computed by invoking the callable on every
 * call, with no caching.
 */
package app.core;

import java.util.concurrent.Callable;

// Result whose string is produced lazily by a Callable.
public final class LazyStringResult extends com.google.android.gms.common.d_2 {

    public final Callable<String> callable;

    public LazyStringResult(Callable<String> callable) {
        // The superclass gets false and two nulls; the string itself comes only from the callable.
        super(false, null, null);
        this.callable = callable;
    }

    @Override
    public final String do__2() {
        try {
            return callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
