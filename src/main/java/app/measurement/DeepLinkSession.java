package app.measurement;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** The engine's deferred deep-link fetch: it asks the server once, and again later while there is no answer. */
public final class DeepLinkSession extends AppComponentBase {
    /** How long the engine waits before it asks again. */
    public static final long RETRY_MILLIS = 30000L;
    public final DataTask retry;

    public DeepLinkSession(AppContext host) {
        super(host);
        retry = new DataTask(host) {
            @Override
            public void onTimer() {
                new DeepLinkRetryTask(DeepLinkSession.this).run();
            }
        };
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    /** Stores the user property. Worker thread. */
    public final void setProperty(String name, String origin, Object value, long timestamp) {
        getStorage().insert(AppStorage.USER_PROPERTY, getContext().getPackageName(), name, origin, new UserPropertyValue(name, timestamp, value, origin), true);
    }

    /** Starts the fetch on the worker thread. */
    public final void start() {
        getExecutor().postWorkerTask(new DeepLinkRetryTask(this));
    }

    public final void fetch() {
        assertOnWorkerThread();
        String deepLinkUrl = getSettings().deepLinkUrl;
        if (deepLinkUrl == null) {
            getLogger().getDebugLogger().log("Deferred Deep Link URL not set. Not fetching");
            return;
        }
        try {
            getExecutor().postNetworkTask(new HttpFetchTask(host.network, getContext().getPackageName(), new URL(deepLinkUrl), null, null, this::onResponse));
        } catch (MalformedURLException e) {
            getLogger().getErrorLogger().info("Failed to parse Deferred Deep Link URL", deepLinkUrl);
        }
    }

    /** A non-empty answer is the deep link: it is delivered and the fetch ends; else a retry is scheduled. */
    public final void onResponse(String appId, int code, Throwable error, byte[] body, Map<String, List<String>> headers) {
        assertOnWorkerThread();
        if (error == null && code == 200 && body != null && body.length > 0) {
            String link = new String(body, StandardCharsets.UTF_8).trim();
            getConfig().deepLinkState.store(true);
            new DeepLinkRunnable(host.uriHandler, true, Uri.parse(link), null, link).run();
            return;
        }
        getLogger().getWarningLogger().info("Deferred Deep Link not retrieved. Will retry. code", code);
        retry.schedule(RETRY_MILLIS);
    }
}
