package supplier;

import javax.inject.Provider;

/**
 * Suppliers represent a supplier of results. A supplier does not have to return different results
 * on repeated calls, and may or may not return different results.
 *
 * @param <T> the type of results supplied by this supplier
 *
 */
public interface Supplier<T> extends Provider<T> {

}
