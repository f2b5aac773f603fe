/*
 * Supplier that returns the same stored object on every get. The of factory rejects null through
 * Preconditions, whereas the public constructor stores any value, null included.
 */
package supplier;

public final class InstanceSupplier<T> implements Supplier<T> {

    private final T instance;

    static {
        new InstanceSupplier<>(null);
    }

    public InstanceSupplier(final T instance) {
        super();
        this.instance = instance;
    }

    public static <T> Supplier<T> of(final T object) {
        return new InstanceSupplier<T>(Preconditions.checkNotNull(object, "instance cannot be null"));
    }

    @Override
    public T get() {
        return instance;
    }

}
