package supplier;

import javax.inject.Provider;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(final T reference, final String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * Wraps the delegate so that a null from it is refused instead of being handed on.
     */
    public static <T> Provider<T> nonNullSupplier(final Provider<T> delegate) {
        return () -> checkNotNull(delegate.get(), "Cannot return null from a non-@Nullable provider");
    }

}
