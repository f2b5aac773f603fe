/*
 * Callback for an HTTP request's status code, error, body bytes and headers.
 */
package app.measurement;

import java.util.List;
import java.util.Map;

public interface HttpResponseCallback {
    void onResponse(String requestId, int code, Throwable error, byte[] data, Map<String, List<String>> headers);
}
