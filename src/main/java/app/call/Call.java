/*
 * Asynchronous call handle whose setters return a Call, allowing chained configuration before
 * enqueue.
 */
package app.call;

public interface Call<T> {

    void enqueue(Callback<T> callback);

    Call<T> setListener(Listener cb);

    Call<T> withTimeout(long timeout);

}
