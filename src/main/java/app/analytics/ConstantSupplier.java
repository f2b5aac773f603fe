package app.analytics;

import java.io.Serializable;

/** Supplies the same instance each time. */
public final class ConstantSupplier<T> implements Supplier<T>, Serializable {
    public final T instance;

    public ConstantSupplier(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        return instance;
    }
}
