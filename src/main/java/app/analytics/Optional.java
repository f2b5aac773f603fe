package app.analytics;

import java.io.Serializable;

/** An immutable object that may hold a non-null reference; {@link PresentOptional} holds one. */
public abstract class Optional<T> implements Serializable {
    public abstract boolean isPresent();

    public abstract T get();
}
