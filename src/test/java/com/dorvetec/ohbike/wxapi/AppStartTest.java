/*
 * Runs the app from its own application class through three paths. In the first, the splash shows
 * a picture, then after at least 2 s its worker thread starts WXEntryActivity and finishes the
 * splash. That main screen loads index.html from its local HTTP server into the WebView. In the
 * second, Back on the splash starts nothing and keeps its picture intact. In the third, a tapped
 * push goes through the splash to the main screen, which hands it to the page as a javascript call
 * once the page is ready. Tests that build the main screen end in finally with pageLoadedAtAFix
 * and a stop of the local server.
 */
package com.dorvetec.ohbike.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;

import app.map.BikeMapController;
import app.model.Coordinate;

import com.dorvetec.ohbike.activity.SplashActivity;
import com.dorvetec.ohbike.service.FirebaseMessageService;
import com.pelvono.OhBikeApplication;
import com.sharingos.guyoyo.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;

import messaging.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The page of the screen the map serves has loaded at a fix, so the map's location poll ends instead of posting
     * into a later test (the controller and its poll outlive a test).
     */
    static void pageLoadedAtAFix() throws InterruptedException {
        // BikeMapController.instance keeps the last main screen as its context; this cast relies
        // on that being a WXEntryActivity.
        WXEntryActivity polled = (WXEntryActivity) BikeMapController.instance.context;
        polled.getMapmanager().coordinate = new Coordinate(60.17, 24.94);
        polled.indexReady = true;
        // Waits 250 ms so the poll can see the fix and the ready flag, then drains the main
        // looper.
        Thread.sleep(250);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits up to 5 s for the activity the app starts next. */
    static Intent nextStartedActivity(Application app) throws InterruptedException {
        // 100 tries with 50 ms sleeps give the 5 s limit.
        for (int i = 0; i < 100; i++) {
            // Work posted by the splash's worker thread only runs once the main looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void appStartsSplashLeadsToMainScreenWhichServesAndLoadsThePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof OhBikeApplication);

        // Taken before the splash is built, so the 2000 ms check covers the whole splash delay.
        long shown = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.splashImageView.getDrawable());
        Intent next = nextStartedActivity(app);
        assertNotNull(next);
        assertTrue(System.currentTimeMillis() - shown >= 2000);
        assertEquals(WXEntryActivity.class.getName(), next.getComponent().getClassName());
        // Up to 100 waits of 20 ms, 2 s in all.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(20); // the splash finishes on its worker thread just after starting the main screen
        }
        assertTrue(splash.isFinishing());

        // Built from the splash's intent, so the main screen receives whatever extras the splash
        // passed.
        WXEntryActivity main = Robolectric.buildActivity(WXEntryActivity.class, next).setup().get();
        try {
            WebView webView = main.findViewById(R.id.main_webview);
            assertSame(main.mainWebView, webView);
            // The page's "indexPlugin" JavaScript interface is the activity itself.
            assertSame(main, shadowOf(webView).getJavascriptInterface("indexPlugin"));
            String port = main.getString(R.string.webServerPort);
            String url = shadowOf(webView).getLastLoadedUrl();
            // The WebView loads from localhost on the configured port, with a query string after
            // index.html.
            assertTrue(url, url.startsWith("http://localhost:" + port + "/index.html?"));

            HttpURLConnection page = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/index.html").openConnection();
            assertEquals(200, page.getResponseCode());
            // The \A delimiter makes next() return the whole body as one token.
            try (InputStream in = page.getInputStream(); Scanner text = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                assertTrue(text.next().contains("<html"));
            }
        } finally {
            // In finally, so the poll ends and the port is freed even when an assertion above
            // fails.
            pageLoadedAtAFix();
            main.localServer.stop();
        }
    }

    @Test
    public void backOnTheSplashStartsNoMainScreenAndLeavesTheBuiltInPictureWhole() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The bitmap is taken before Back so it can be checked after the splash is paused and
        // stopped.
        Bitmap picture = ((BitmapDrawable) splash.get().splashImageView.getDrawable()).getBitmap();
        splash.get().onBackPressed();
        splash.pause().stop();
        assertFalse(picture.isRecycled());

        // 2500 ms is past the 2 s splash delay, so a start scheduled before Back would have
        // happened by now.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tappedPushGoesThroughTheSplashToThePageOnceItIsReady() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A type "5" message is expected to post a notification; the first posted one is taken as
        // the tapped push.
        Robolectric.buildService(FirebaseMessageService.class).create().get()
                .onMessageReceived(new PushMessage(Map.of("type", "5", "body", "Your ride ended")));
        Notification push = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);

        // The splash is started with the intent saved in the notification's PendingIntent, as a
        // tap would start it.
        Robolectric.buildActivity(SplashActivity.class, shadowOf(push.contentIntent).getSavedIntent()).setup();
        WXEntryActivity main = Robolectric.buildActivity(WXEntryActivity.class, nextStartedActivity(app)).setup().get();
        try {
            // indexready reports the page as ready; only then is the push handed to the page,
            // through callH5Function with 'handlePushCustom' and a JSON argument.
            main.indexready();
            shadowOf(Looper.getMainLooper()).idle();
            String url = shadowOf((WebView) main.mainWebView).getLastLoadedUrl();
            assertTrue(url, url.startsWith("javascript:callH5Function('handlePushCustom','{"));
        } finally {
            pageLoadedAtAFix();
            main.localServer.stop();
        }
    }
}
