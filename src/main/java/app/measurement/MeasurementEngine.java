/*
 * Stores events in AppStorage and uploads them in batches. logEvent hands a task to the worker
 * thread, and logEventInternal persists the event and starts the upload timer if it is idle. When
 * the timer fires, upload marshals every stored event into one parcel and posts it over the
 * network. onUploaded then removes the events that were sent on a 2xx reply, or re-arms the timer
 * for another try.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The engine's event log: it stores each logged event and uploads the stored batch to the upload server a while later. */
public final class MeasurementEngine extends AppComponentBase {
    /** How long stored events, or a failed upload, wait for the next upload. */
    public static final long UPLOAD_DELAY_MILLIS = 60000L;
    /**
     * getParams(false) returns this bundle itself, so callers of that form change it directly.
     */
    public final Bundle defaultParams = new Bundle();
    public final DataTask uploadTimer;

    public MeasurementEngine(AppContext host) {
        super(host);
        uploadTimer = new DataTask(host) {
            @Override
            public void onTimer() {
                upload();
            }
        };
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    public final void logEvent(String origin, String name, Bundle params) {
        logEvent(origin, name, getClock().wallTimeMillis(), params);
    }

    /** Logs on the worker thread, at once when called there. */
    public final void logEvent(String origin, String name, long timestamp, Bundle params) {
        // The params bundle is copied, or replaced by an empty one when null, so changes the
        // caller makes afterwards do not reach the queued event.
        LogEventTask task = new LogEventTask(this, name, origin, timestamp, params == null ? new Bundle() : new Bundle(params), true, false, false, null);
        // On the worker thread the task runs inline, so the event is handled before logEvent
        // returns; from any other thread it is only queued.
        if (getExecutor().isOnWorkerThread()) {
            task.run();
        } else {
            getExecutor().postWorkerTask(task);
        }
    }

    public final void logEventInternal(String name, String origin, long timestamp, Bundle params, boolean persist, boolean flag, boolean flag2, String source) {
        assertOnWorkerThread();
        if (getConfig().isDisabled()) {
            getLogger().getDebugLogger().info("Event not sent since app measurement is disabled", name);
            return;
        }
        getLogger().getVerboseLogger().info("Logging event", name);
        if (persist) {
            getStorage().insert(AppStorage.EVENT, getContext().getPackageName(), name, origin, new EventParcel(name, new EventParams(params), origin, timestamp), false);
            // Only an idle timer is started, so events logged within one delay window share a
            // single upload instead of pushing it back each time.
            if (!uploadTimer.isScheduled()) {
                uploadTimer.schedule(UPLOAD_DELAY_MILLIS);
            }
        }
    }

    public final void setSessionTimeoutDuration(long timeoutMillis) {
        getExecutor().postWorkerTask(new SessionTimeoutRunnable(this, timeoutMillis));
    }

    /** The default event parameters. */
    public final Bundle getParams(boolean copy) {
        return copy ? new Bundle(defaultParams) : defaultParams;
    }

    /** Posts the stored events to the upload server; a failed upload is tried again later. Worker thread. */
    public final void upload() {
        assertOnWorkerThread();
        String uploadUrl = getSettings().uploadUrl;
        // Stored events stay in storage, and this method does not re-arm the timer.
        if (uploadUrl == null) {
            getLogger().getDebugLogger().log("Upload URL not set. Not uploading");
            return;
        }
        String appId = getContext().getPackageName();
        List<EventParcel> events = getStorage().query(AppStorage.EVENT, appId, EventParcel.CREATOR);
        if (events.isEmpty()) {
            return;
        }
        Parcel parcel = Parcel.obtain();
        parcel.writeTypedList(events);
        byte[] body = parcel.marshall();
        parcel.recycle();
        Map<String, String> headers = Collections.singletonMap("Content-Type", "application/octet-stream");
        try {
            // The callback passes on the number of events in this body, not the number stored when
            // the reply arrives.
            getExecutor().postNetworkTask(new HttpFetchTask(host.network, appId, new URL(uploadUrl), body, headers,
                    (tag, code, error, data, responseHeaders) -> onUploaded(tag, events.size(), code, error)));
        } catch (MalformedURLException e) {
            // A malformed URL is only logged; the timer is not re-armed and the events stay
            // stored.
            getLogger().getErrorLogger().info("Failed to parse upload URL", uploadUrl);
        }
    }

    public final void onUploaded(String appId, int count, int code, Throwable error) {
        assertOnWorkerThread();
        // Only a reply with no error and a status from 200 to 299 counts as success: 204 deletes
        // the batch, while 304 or a thrown error keeps it and retries after UPLOAD_DELAY_MILLIS.
        if (error == null && code >= 200 && code < 300) {
            getStorage().deleteFirst(AppStorage.EVENT, appId, count);
            getLogger().getVerboseLogger().info("Successful upload. Events", count);
            return;
        }
        getLogger().getWarningLogger().info("Network upload failed. Will retry later. code", code);
        uploadTimer.schedule(UPLOAD_DELAY_MILLIS);
    }
}
