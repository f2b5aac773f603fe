/*
 * Opens and reads plain HTTP connections for the measurement code and reports whether a connected
 * network exists. openConnection configures each connection with no caching, fixed timeouts and no
 * redirects, and adds a custom SSL socket factory on API levels below 19. readStream then drains
 * the response body into a byte array.
 */
package app.measurement;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class HttpFetcher extends AppComponentBase {

    public final SSLSocketFactory sslSocketFactory;

    public HttpFetcher(AppContext appContext) {
        super(appContext);
        // On API 19 and up the field is null, and connections keep their default socket factory.
        sslSocketFactory = Build.VERSION.SDK_INT < 19 ? new LegacySslSocketFactory() : null;
    }

    public static byte[] readResponse(HttpFetcher httpFetcher, HttpURLConnection urlConnection) throws IOException {
        return readStream(urlConnection);
    }

    public static byte[] readStream(HttpURLConnection urlConnection) throws IOException {
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            inputStream = urlConnection.getInputStream();
            // Reads in 1024-byte chunks and stops at the first read that returns 0 or less; the
            // stream is closed even when reading throws.
            byte[] buffer = new byte[1024];
            while (true) {
                int length = inputStream.read(buffer);
                if (length <= 0) {
                    return outputStream.toByteArray();
                }
                outputStream.write(buffer, 0, length);
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    public final HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        if (!(connection instanceof HttpURLConnection)) {
            throw new IOException("Failed to obtain HTTP connection");
        }

        if (sslSocketFactory != null && (connection instanceof HttpsURLConnection)) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
        }

        HttpURLConnection httpUrlConnection = (HttpURLConnection) connection;
        httpUrlConnection.setDefaultUseCaches(false);
        // Connect timeout is 60 s and read timeout is 61 s; redirects are not followed, so a 3xx
        // response reaches the caller.
        httpUrlConnection.setConnectTimeout(60000);
        httpUrlConnection.setReadTimeout(61000);
        httpUrlConnection.setInstanceFollowRedirects(false);
        httpUrlConnection.setDoInput(true);

        return httpUrlConnection;
    }

    public final boolean isNetworkAvailable() {
        checkInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService("connectivity");

        NetworkInfo networkInfo = null;
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            // without permission to read the network state it counts as unavailable
        }

        // Returns true only when an active network exists and reports itself connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }
}
