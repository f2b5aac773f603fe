/*
 * Packages one HTTP result (url, status code, error, body and headers) and hands all of it to an
 * HttpResponseCallback when run, on whichever thread executes the runnable. The constructor checks
 * only the listener for null, so error, body and headers pass through exactly as the caller gives
 * them.
 */
package app.measurement;

import account.service.Preconditions;

import java.util.List;
import java.util.Map;

public final class ResponseDispatcher implements Runnable {

    public final HttpResponseCallback listener;
    public final int responseCode;
    public final Throwable throwable;
    public final byte[] body;
    public final String url;
    public final Map<String, List<String>> headers;

    public ResponseDispatcher(String url, HttpResponseCallback listener, int responseCode, Throwable error, byte[] body, Map<String, List<String>> headers) {
        Preconditions.checkNotNull(listener);
        this.listener = listener;
        this.responseCode = responseCode;
        this.throwable = error;
        this.body = body;
        this.url = url;
        this.headers = headers;
    }

    @Override
    public final void run() {
        this.listener.onResponse(this.url, this.responseCode, this.throwable, this.body, this.headers);
    }
}
