/*
 * Wraps a BleConnection and adapts its events for higher layers. The constructor registers this
 * object as the connection's message handler and installs a ConnectionCallback: readiness goes to
 * the subclass's onReady, and every other event goes to the optional listener. wrap turns each
 * request into a SessionCall bound to this link and to one shared SessionDispatcher. getChannel
 * lazily creates one ResponseBuffer per index and then reuses it. release and the disconnect event
 * both clear pending Handler work.
 */
package bluetooth.link;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;

import app.call.Buffer2;
import app.call.Call;
import app.call.Channel.MessageHandler;
import app.call.Dispatcher;
import app.call.Request2;

import connection.BleConnection;
import connection.BleLog;
import gatt.ConnectionCallback;
import util.Checks;

/**
 * 蓝牙链路
 */
public abstract class BluetoothLink implements Dispatcher, MessageHandler {

    public final BleConnection link;
    public final RequestBuilder<?> builder;
    public final SparseArray<Buffer2> channels;
    public final SessionDispatcher dispatcher;
    public final Handler handler;
    public final ConnectionCallback callback;
    public BluetoothLinkListener listener;
    public int state;

    public BluetoothLink(BleConnection link, RequestBuilder<?> build) {
        Checks.checkNotNull(link, "link");
        Checks.checkNotNull(build, "build");
        this.link = link;
        this.builder = build;
        channels = new SparseArray<>();
        // Mask 1 leaves the executor null, so the dispatcher builds its own thread pool on first
        // use.
        dispatcher = new SessionDispatcher(null, 1, null);
        // The no-argument Handler binds to the current thread's Looper, so this constructor must
        // run on a thread that has one, such as the main thread.
        handler = new Handler();
        // Each device callback rejects a null device first. The listener is read when the event
        // fires, so a later setListener call takes effect for subsequent events.
        callback = new ConnectionCallback() {
            @Override
            public void onReady(BluetoothDevice device) {
                Checks.checkNotNull(device, "device");
                // Readiness is not forwarded to the listener; only the subclass sees it.
                BluetoothLink.this.onReady();
            }

            @Override
            public void onError(BluetoothDevice device, String message, int code) {
                Checks.checkNotNull(device, "device");
                Checks.checkNotNull(message, "message");
                BluetoothLinkListener bluetoothLinkListener = BluetoothLink.this.getListener();
                if (bluetoothLinkListener != null) {
                    bluetoothLinkListener.onError(device, message, code);
                }
            }

            @Override
            public void onDisconnected(BluetoothDevice device) {
                Checks.checkNotNull(device, "device");
                // Pending callbacks and messages are dropped before the listener hears of the
                // disconnect, so delayed work posted to this handler cannot run afterwards.
                BluetoothLink.this.getHandler().removeCallbacksAndMessages(null);
                BluetoothLinkListener bluetoothLinkListener = BluetoothLink.this.getListener();
                if (bluetoothLinkListener != null) {
                    bluetoothLinkListener.onDisconnected();
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothDevice device) {
                Checks.checkNotNull(device, "device");
                BluetoothLinkListener bluetoothLinkListener = BluetoothLink.this.getListener();
                if (bluetoothLinkListener != null) {
                    bluetoothLinkListener.onServicesDiscovered();
                }
            }

            @Override
            public void onStart() {
                BluetoothLinkListener bluetoothLinkListener = BluetoothLink.this.getListener();
                if (bluetoothLinkListener != null) {
                    bluetoothLinkListener.onStart();
                }
            }

            @Override
            public void onConnected(BluetoothDevice device) {
                Checks.checkNotNull(device, "device");
                BluetoothLinkListener bluetoothLinkListener = BluetoothLink.this.getListener();
                if (bluetoothLinkListener != null) {
                    bluetoothLinkListener.onConnected();
                }
            }

            @Override
            public void onStopped(BluetoothDevice device) {
                Checks.checkNotNull(device, "device");
                BluetoothLinkListener bluetoothLinkListener = BluetoothLink.this.getListener();
                if (bluetoothLinkListener != null) {
                    bluetoothLinkListener.onStopped();
                }
            }
        };

        link.setMessageHandler(this);
        link.setCallback(callback);
    }

    public final BleConnection getLink() {
        return link;
    }

    public abstract void onReady();

    public void connect() {
        link.connect();
    }

    public void release() {
        // Handler work is cleared before the connection is closed, so no queued task runs against
        // a closed link.
        handler.removeCallbacksAndMessages(null);
        link.close();
    }

    @Override
    public Buffer2 getChannel(int index) {
        // Example: the first call with index 3 creates and stores a ResponseBuffer, and a second
        // call with 3 returns that same instance. Whoever writes and whoever waits on an index
        // therefore share one buffer.
        Buffer2 buffer = channels.get(index);
        if (buffer == null) {
            ResponseBuffer responseBuffer = new ResponseBuffer();
            buffer = responseBuffer;
            responseBuffer.setIndex(index);
            channels.put(index, buffer);
        }
        return buffer;
    }

    @Override
    public void reset() {
        BleConnection bleLink = link;
        // Delegates straight to the connection; the buffers in channels are not flushed here.
        bleLink.reset();
    }

    public void setListener(BluetoothLinkListener listener) {
        this.listener = listener;
    }

    public final BluetoothLinkListener getListener() {
        return listener;
    }

    public final RequestBuilder<?> getBuilder() {
        return builder;
    }

    /**
     * A plain int that this class never reads or interprets itself.
     */
    public final void setState(int state) {
        this.state = state;
    }

    public final int getState() {
        return state;
    }

    @Override
    public <T> Call<T> wrap(Request2<T> request) {
        Checks.checkNotNull(request, "command");
        // Every call gets a new SessionCall, but all of them share this link's single dispatcher,
        // and so its lock.
        SessionCall<T> sessionCall = new SessionCall<>(request);
        return sessionCall
                .withLink(this)
                .withDispatcher(dispatcher);
    }

    public final Handler getHandler() {
        return handler;
    }

    public final void log(String message) {
        Checks.checkNotNull(message, "msg");
        // Output goes to logcat only while BleLog is enabled, tagged with the runtime subclass's
        // simple name.
        if (BleLog.INSTANCE.isEnabled()) {
            Log.d(this.getClass().getSimpleName(), message);
        }
    }
}
