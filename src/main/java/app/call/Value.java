/*
 * Wraps one value of type T, as delivered to Callback.onResponse.
 */
package app.call;

public interface Value<T> {

    T getValue();

}
