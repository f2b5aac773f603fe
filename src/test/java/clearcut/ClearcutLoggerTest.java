/*
 * Checks that a ClearcutLogger event builder sends exactly one LogEvent through SenderFactory's
 * static sent list. The event carries the app's package name, the version code read by
 * readVersionCode, and the log source name. The test also checks that a second log() is refused
 * and that the event survives a Parcel round trip with its source and signature intact. A second
 * test converts an Integer list with toIntArrayOrNull.
 */
package clearcut;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import proto.SenderFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClearcutLoggerTest {
    @Test
    public void builderLogsOneEventWithPackageAndVersionAndOnlyOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // sent is static and outlives tests, so it is cleared first to make the counts start at
        // zero.
        SenderFactory.sent.clear();
        ClearcutLogger.LogEventBuilder builder = ClearcutLogger.newLogger(app, "SRC").newLogEventBuilder(new byte[] {1});
        builder.log();
        assertEquals(1, SenderFactory.sent.size());
        LogEvent event = SenderFactory.sent.get(0);
        assertEquals(app.getPackageName(), event.clientInfo.packageName);
        assertEquals(ClearcutLogger.readVersionCode(app), event.clientInfo.versionCode);
        assertEquals("SRC", event.clientInfo.logSourceName);
        // A builder logs once: the second call throws IllegalStateException and the count stays at
        // 1.
        assertThrows(IllegalStateException.class, builder::log);
        assertEquals(1, SenderFactory.sent.size());

        Parcel parcel = Parcel.obtain();
        event.writeToParcel(parcel, 0);
        // The parcel is rewound to its start before reading, or CREATOR would read from the end of
        // the written data.
        parcel.setDataPosition(0);
        LogEvent read = LogEvent.CREATOR.createFromParcel(parcel);
        assertEquals("SRC", read.clientInfo.logSourceName);
        assertArrayEquals(event.signature, read.signature);
    }

    @Test
    public void intListsBecomeArrays() {
        java.util.ArrayList<Integer> codes = new java.util.ArrayList<>(java.util.List.of(3, 5));
        // [3, 5] as Integers comes back as the primitive array {3, 5}, in the same order.
        assertArrayEquals(new int[] {3, 5}, ClearcutLogger.toIntArrayOrNull(codes));
    }
}
