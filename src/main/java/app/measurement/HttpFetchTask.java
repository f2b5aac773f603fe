/*
 * Performs one HTTP request on the thread that runs it and reports the outcome to a callback. run
 * opens a connection through the transport and applies the headers. When a body is present it
 * sends it as a POST, then reads the status, header fields and body. notifyCallback posts the
 * result to the transport's executor as a worker task, so the callback does not run on the
 * fetching thread.
 */
package app.measurement;

import account.service.Preconditions;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class HttpFetchTask implements Runnable {

    public final HttpFetcher transport;
    public final URL url;
    public final HttpResponseCallback callback;
    public final String tag;
    public final byte[] requestBody;
    public final Map<String, String> requestHeaders;

    public HttpFetchTask(HttpFetcher transport, String tag, URL url, byte[] requestBody, Map requestHeaders, HttpResponseCallback callback) {
        this.transport = transport;

        // Tag, url and callback are required; body and headers may be null.
        Preconditions.checkNotEmpty(tag);
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(callback);

        this.url = url;
        this.callback = callback;
        this.tag = tag;
        this.requestBody = requestBody;
        this.requestHeaders = requestHeaders;
    }

    public final void notifyCallback(final int responseCode, final Exception error, final byte[] body, final Map<String, List<String>> headers) {
        transport.getExecutor().postWorkerTask(new Runnable() {
            public void run() {
                callback.onResponse(tag, responseCode, error, body, headers);
            }
        });
    }

    @Override
    public final void run() {
        transport.checkInitialized();
        // Stays 0, and headerFields stays null, if the request fails before a response arrives;
        // the callback receives those values.
        int responseCode = 0;
        byte[] body;
        HttpURLConnection connection = null;
        Map<String, List<String>> headerFields = null;
        try {
            connection = transport.openConnection(this.url);
            if (requestHeaders != null) {
                for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                    connection.addRequestProperty(header.getKey(), header.getValue());
                }
            }
            // With a body the request is a POST carrying the body.
            if (requestBody != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                // Sends the body with its exact length, for example 42 bytes, instead of buffering
                // it to measure it.
                connection.setFixedLengthStreamingMode(requestBody.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(requestBody);
                }
            }
            responseCode = connection.getResponseCode();
            headerFields = connection.getHeaderFields();
            body = HttpFetcher.readResponse(transport, connection);
        } catch (IOException e) {
            // An IOException goes to the callback with a null body. A failure while reading the
            // body still reports the status code and headers already read.
            if (connection != null) {
                connection.disconnect();
            }
            notifyCallback(responseCode, e, null, headerFields);
            return;
        } catch (Throwable th) {
            // Any other throwable is reported with no error and no body, then rethrown to the
            // executing thread.
            if (connection != null) {
                connection.disconnect();
            }
            notifyCallback(responseCode, null, null, headerFields);
            throw th;
        }
        connection.disconnect();
        notifyCallback(responseCode, null, body, headerFields);
    }
}
