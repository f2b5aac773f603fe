/*
 * Tests the engine's timed behaviour against a local HTTP server: activity callbacks log events,
 * and delayed uploads post them, keeping them stored until the server answers 200. It also checks
 * that collection can be switched off and that a deferred deep link fetch retries until an answer
 * arrives. Each test points a settings URL at the server and advances Robolectric's clock or main
 * looper to fire scheduled work. Results are read back on the worker thread, with polling wherever
 * work finishes on other threads.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import standin.MeasurementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionEngineTest {
    MeasurementServer server;
    AppContext engine;

    @Before
    public void setUp() throws Exception {
        server = new MeasurementServer();
        engine = AppContext.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    <T> T onWorker(Callable<T> callable) throws Exception {
        // Waits at most five seconds, so a stuck worker fails the test instead of hanging it.
        return engine.getExecutor().submitCallable(callable).get(5, TimeUnit.SECONDS);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times at 10 ms each, about five seconds, then asserts once more so that
        // a timeout fails with the condition still false.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    List<EventParcel> storedEvents() throws Exception {
        return onWorker(() -> engine.getStorage().query(AppStorage.EVENT, engine.getContext().getPackageName(), EventParcel.CREATOR));
    }

    @Test
    public void sessionLogsEngagementAndBackgroundEventsWhichAreUploadedAndRetried() throws Exception {
        engine.getSettings().uploadUrl = server.url("/upload");
        server.answer("/upload", 500, "");
        engine.foreground.onActivityResumed();
        // Waiting for an empty worker task lets the work queued by the resume run before the clock
        // moves.
        onWorker(() -> null);
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        engine.background.onActivityPaused();
        List<EventParcel> events = storedEvents();
        assertEquals(2, events.size());
        assertEquals("_e", events.get(0).name);
        // The 2500 ms clock advance becomes the engagement time of the _e event.
        assertEquals(2500L, (long) events.get(0).params.getLong("_et"));
        assertEquals("_ab", events.get(1).name);

        // Idling the main looper for the upload delay fires the scheduled upload.
        ShadowLooper.idleMainLooper(MeasurementEngine.UPLOAD_DELAY_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(1, server.awaitRequests(1, 5000));
        MeasurementServer.Request request = server.requests.get(0);
        assertEquals("POST", request.method);
        assertTrue(request.body.length > 0);
        assertEquals("application/octet-stream", request.headers.get("Content-type").get(0));
        // After the 500 answer the upload timer is scheduled again, and both events stay stored.
        await(engine.eventLogger.uploadTimer::isScheduled);
        assertEquals(2, storedEvents().size());

        server.answer("/upload", 200, "");
        ShadowLooper.idleMainLooper(MeasurementEngine.UPLOAD_DELAY_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(2, server.awaitRequests(2, 5000));
        // Once the server answers 200, the next upload leaves storage empty.
        await(() -> {
            try {
                return storedEvents().isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void noEventIsStoredWhileCollectionIsSwitchedOff() throws Exception {
        // While measurement is disabled, logEvent stores nothing; re-enabling it lets the same
        // call store an event.
        engine.configManager.setMeasurementEnabled(false);
        engine.eventLogger.logEvent("app", "ride_started", null);
        assertTrue(storedEvents().isEmpty());
        engine.configManager.setMeasurementEnabled(true);
        engine.eventLogger.logEvent("app", "ride_started", null);
        assertEquals("ride_started", storedEvents().get(0).name);
    }

    @Test
    public void deferredDeepLinkIsRetriedWithoutAnAnswerAndDeliveredWithOne() throws Exception {
        engine.getSettings().deepLinkUrl = server.url("/deeplink");
        engine.deepLinks.start();
        assertEquals(1, server.awaitRequests(1, 5000));
        await(engine.deepLinks.retry::isScheduled);
        // With no answer configured, the first fetch leads to a scheduled retry and the retry
        // counter reads 1.
        assertEquals(1L, (long) onWorker(engine.getConfig().retryCounter::getValue));

        server.answer("/deeplink", 200, "guyoyo://ride/42");
        // Advancing by the retry delay fires the second fetch, which now gets the deep link.
        ShadowLooper.idleMainLooper(DeepLinkSession.RETRY_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(2, server.awaitRequests(2, 5000));
        await(() -> "guyoyo://ride/42".equals(engine.uriHandler.getDeepLink()));
        // Delivering the deep link also sets the stored deep link state to true.
        assertTrue(engine.getConfig().deepLinkState.getValue());

        // The callback ignores the result, so only the server's record of the request is checked.
        engine.getExecutor().postNetworkTask(new HttpFetchTask(engine.network, "app", new URL(server.url("/deeplink")), null,
                Collections.singletonMap("X-ride", "42"), (id, code, error, data, headers) -> { }));
        assertEquals(3, server.awaitRequests(3, 5000));
        assertEquals("a request without a body keeps its headers", "42", server.requests.get(2).headers.get("X-ride").get(0));
    }
}
