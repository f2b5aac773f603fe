/*
 * Receives the outcome of an enqueued Call, either a wrapped value or a failure.
 */
package app.call;

public interface Callback<T> {

    void onResponse(Call<T> call, Value<T> data);

    void onFailure(Call<T> call, Throwable t);

}
