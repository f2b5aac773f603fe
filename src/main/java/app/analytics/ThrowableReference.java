/*
 * Weak reference to a Throwable whose equality and hash depend on the referent's identity, so the
 * reference can act as a map key even after the Throwable is collected.
 */
package app.analytics;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;

public final class ThrowableReference extends WeakReference<Throwable> {

    public final int identityHash;

    public ThrowableReference(Throwable error, ReferenceQueue<Throwable> referenceQueue) {

        super(error, referenceQueue);
        Objects.requireNonNull(error, "The referent cannot be null");
        // Captured now so hashCode stays the same after the referent is cleared.
        this.identityHash = System.identityHashCode(error);
    }

    @Override
    public final boolean equals(Object other) {
        if (other != null && other.getClass() == ThrowableReference.class) {

            if (this == other) {
                return true;
            }

            ThrowableReference wrappedObject = (ThrowableReference) other;

            // Two cleared references with the same captured hash compare equal, since both get()
            // calls return null.
            return identityHash == wrappedObject.identityHash && get() == wrappedObject.get();
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
