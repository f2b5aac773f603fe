/*
 * Builds a Fetcher from URL, result class, Encoding and Encoder.
 */
package app.task;

public interface RequestFactory {
  <T> Fetcher<T> createFetcher(
      String url, final Class<T> clazz, Encoding encoding, final Encoder<T, byte[]> encoder);
}
