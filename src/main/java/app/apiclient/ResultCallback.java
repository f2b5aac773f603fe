/*
 * Generic callback that receives one result value of type R.
 */
package app.apiclient;

public interface ResultCallback<R> {
    void onResult(R result);
}
