/*
 * Starts a typed fetch reporting errors, or cancels a request.
 */
package app.task;

public interface Fetcher<T> {
  void fetch(Request2<T> request, ErrorCallback callback);

  void cancel(Request2<T> request);
}
