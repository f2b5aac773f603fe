/*
 * Declares the callback that receives a finished result of type R.
 */
package app.gms.result;

public interface ResultCallback<R extends Result> {

    void onResult(R result);
}
