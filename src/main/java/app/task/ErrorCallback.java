/*
 * Callback that receives the exception causing an error.
 */
package app.task;

public interface ErrorCallback {
  void onError(Exception cause);
}
