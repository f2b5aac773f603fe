/*
 * Checks that registerHandler does not register anything. It is expected to write exactly one
 * error under Logger.TAG, and the handler it is given receives nothing.
 */
package breadcrumbs;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import logging.Logger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoggingBreadcrumbRegistrarTest {

    @Test
    public void registeringAHandlerOnlyLogsThatItCannot() {
        List<String> received = new ArrayList<>();
        new LoggingBreadcrumbRegistrar().registerHandler(received::add);
        // ShadowLog keeps the log items written under each tag during the test, so the count
        // covers only this call.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Logger.TAG);
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("Could not register handler for breadcrumbs events.", logs.get(0).msg);
        assertEquals(0, received.size());
    }
}
