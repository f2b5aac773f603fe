/*
 * Starts LocalServer on a free local port, serving the Robolectric application's assets, and
 * checks it over real HTTP. An existing asset must come back with status 200, a text/html type and
 * page content. A missing asset must get 404. The server is stopped in finally, so a failed
 * assertion does not leave the port bound.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalServerTest {

    @Test
    public void servesAssetsAndAnswers404ForMissingOnes() throws Exception {
        int port;
        // Binding port 0 lets the system pick a free port. Closing the probe frees that port for
        // the server, though another process could take it in between.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        LocalServer server = new LocalServer(port);
        // The context and assets are set on the fields before start, since the constructor takes
        // only the port.
        server.context = RuntimeEnvironment.getApplication();
        server.assets = server.context.getAssets();
        server.start();
        try {
            // The query string must not stop the asset from being found.
            HttpURLConnection page = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/index.html?lang=en").openConnection();
            assertEquals(200, page.getResponseCode());
            assertEquals("text/html", page.getContentType());
            try (InputStream in = page.getInputStream()) {
                // The \A delimiter makes next() return the whole stream in one token.
                assertTrue(new Scanner(in).useDelimiter("\\A").next().contains("<html>"));
            }
            HttpURLConnection missing = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/js/missing.js").openConnection();
            assertEquals(404, missing.getResponseCode());
        } finally {
            server.stop();
        }
    }
}
