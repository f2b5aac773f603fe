/*
 * Drives a DeviceClient against a KeyedFrameLock that has the same MAC address and key. The tests
 * cover connection, key id retrieval, open and close commands, a call timeout and a scan that
 * finds no device. Every listener event and every call outcome goes onto one blocking queue, and
 * next() reads that queue in order, so the order of events is part of what each test asserts.
 * BleModuleHelper is initialised with the application before the lock and the client are built.
 */
package app.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.call.Call;
import app.call.Callback;
import app.call.Value;
import app.helper.BleModuleHelper;
import bluetooth.link.BluetoothLinkListener;
import channel.BleChannel;
import framing.CommandFactory;
import framing.FrameWriter;
import standin.KeyedFrameLock;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceClientTest {

    private static final String MAC = "C0:11:22:33:44:55";
    private static final String KEY = "q64443e9";

    /**
     * Link events arrive here as plain strings, error messages as their text, and call outcomes as
     * Value or Throwable objects.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private final FrameWriter commands = CommandFactory.INSTANCE.getFrameWriter();
    private KeyedFrameLock lock;
    private DeviceClient client;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BleModuleHelper.instance.init(app);
        lock = new KeyedFrameLock(app, MAC, KEY);
        // The client is given the same address and key that the lock was created with.
        client = new DeviceClient.Builder().withAddress(MAC).withKey(KEY).build();
        client.setListener(new BluetoothLinkListener() {
            public void onStart() {}
            public void onConnected() { events.add("connected"); }
            public void onServicesDiscovered() {}
            public void onDisconnected() { events.add("disconnected"); }
            public void onStopped() { events.add("stopped"); }
            public void onKeyReady() { events.add("ready"); }
            // An error is queued as its message text, so it shows up in next() as a string that
            // does not match the expected event.
            public void onError(BluetoothDevice device, String message, int code) { events.add(message); }
        });
    }

    @Test
    public void connectsToTheLockAndObtainsItsKeyId() throws Exception {
        connect();
        // The key id is first checked to be non-zero, so the match with lock.getKeyId() cannot
        // pass with both sides still unset at 0.
        assertNotEquals(0, client.getKeyId());
        assertEquals(lock.getKeyId(), client.getKeyId());
    }

    @Test
    public void unlockAndLockChangeTheLockAndDeliverTheReply() throws Exception {
        connect();
        // This is seconds since the epoch. It goes into the data command and is expected back as
        // the lock's unlock time.
        long now = System.currentTimeMillis() / 1000L;
        client.wrap(commands.data(1, 0L, now, 0)).enqueue(recorder());
        assertTrue(next() instanceof Value);
        assertTrue(lock.isOpen());
        assertEquals(now, lock.getUnlockTime());

        // Reply to the headers frame: the Value must carry Boolean.TRUE.
        client.wrap(commands.headers(2, 0, 0, 0)).enqueue(recorder());
        assertEquals(Boolean.TRUE, ((Value<?>) next()).getValue());

        // The ping(1) frame is what leaves the lock closed again, as the isOpen check after it
        // shows.
        client.wrap(commands.ping(1)).enqueue(recorder());
        assertTrue(next() instanceof Value);
        assertFalse(lock.isOpen());
    }

    @Test
    public void aSilentLockMakesTheCallTimeOut() throws Exception {
        connect();
        lock.silent = true;
        // With silent set, the lock gives no reply within the 300 ms limit. The call fails with a
        // TimeoutException and the lock stays closed.
        client.wrap(commands.data(1, 0L, 1L, 0)).withTimeout(300).enqueue(recorder());
        assertTrue(next() instanceof TimeoutException);
        assertFalse(lock.isOpen());
    }

    @Test
    public void aLockThatIsNotFoundStopsTheLinkAfterTheScan() throws Exception {
        // No install() here, so no lock is present. Advancing the looper by
        // BleChannel.SCAN_TIMEOUT lets the scan run out and the listener report "stopped".
        client.connect();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BleChannel.SCAN_TIMEOUT));
        assertEquals("stopped", next());
    }

    private void connect() throws Exception {
        lock.install();
        client.connect();
        // At most 50 rounds, each moving simulated time on by 100 ms and sleeping 20 ms of real
        // time for work on other threads. That is about 5 s simulated and 1 s real, and the loop
        // ends early once "ready" is queued.
        for (int i = 0; i < 50 && !events.contains("ready"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // "connected" must come before "ready". Any other first event fails here.
        assertEquals("connected", next());
        assertEquals("ready", next());
    }

    private Object next() throws InterruptedException {
        // Waits up to 5 s of real time and returns null on timeout, which then fails whatever
        // assertion compares it.
        return events.poll(5, TimeUnit.SECONDS);
    }

    /**
     * Queues the Value on success and the Throwable on failure, so both outcomes come back through
     * next().
     */
    private <T> Callback<T> recorder() {
        return new Callback<T>() {
            public void onResponse(Call<T> call, Value<T> data) { events.add(data); }
            public void onFailure(Call<T> call, Throwable t) { events.add(t); }
        };
    }
}
