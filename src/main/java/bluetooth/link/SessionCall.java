/*
 * Runs one request on a link and reports back through a listener. The order of calls matters:
 * construct with the request, set a link with withLink, and set a listener with withDispatcher or
 * setListener, then call enqueue. enqueue needs all three, because the worker thread uses the link
 * and every outcome, success or failure, goes through the listener.
 */
package bluetooth.link;

import java.util.concurrent.TimeoutException;

import app.call.Buffer2;
import app.call.Call;
import app.call.Callback;
import app.call.Listener;
import app.call.Request2;
import app.call.Value;

import kotlin.Unit;

import util.Checks;

/**
 * One command on a link: enqueue sends it from a worker thread, waits for its reply buffer up to
 * the timeout, decodes the reply with the command and hands the result to the callback through the
 * listener (the link's dispatcher).
 */
public final class SessionCall<T> implements Call<T> {

    /**
     * Milliseconds that enqueue waits for a reply, passed to buffer.seek.
     */
    public static final long DEFAULT_TIMEOUT = 5000;

    public final Request2<T> request;
    public BluetoothLink link;
    /**
     * withDispatcher and setListener write this same field, so whichever runs last decides where
     * results go.
     */
    public Listener listener;
    public long timeout = DEFAULT_TIMEOUT;

    public SessionCall(Request2<T> request) {
        Checks.checkNotNull(request, "request");
        this.request = request;
    }

    public SessionCall<T> withLink(BluetoothLink link) {
        this.link = link;
        return this;
    }

    public SessionCall<T> withDispatcher(SessionDispatcher dispatcher) {
        this.listener = dispatcher;
        return this;
    }

    @Override
    public Call<T> setListener(Listener cb) {
        this.listener = cb;
        return this;
    }

    @Override
    public Call<T> withTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        Checks.checkNotNull(callback, "callback");
        // Each enqueue starts its own thread and keeps no record of earlier sends, so enqueueing
        // twice dispatches the request twice.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Buffer2 buffer = link.dispatch(request);
                    // seek returns false when no reply arrives in time. With the default timeout
                    // the failure is a TimeoutException reading "no reply in 5000 ms", and nothing
                    // is decoded.
                    if (!buffer.seek(timeout)) {
                        deliver(callback, null, new TimeoutException("no reply in " + timeout + " ms"));
                        return;
                    }
                    // The request decodes its own reply bytes. The result is held in a final local
                    // so the anonymous Value can return it later.
                    final T value = request.send(buffer.read());
                    deliver(callback, new Value<T>() {
                        @Override
                        public T getValue() {
                            return value;
                        }
                    }, null);
                } catch (Exception e) {
                    // Exceptions from dispatching, reading or decoding all reach the callback as
                    // onFailure.
                    deliver(callback, null, e);
                }
            }
        }, "SessionCall").start();
    }

    private void deliver(final Callback<T> callback, final Value<T> value, final Throwable error) {
        // The callback runs wherever the listener runs this block, not necessarily on the worker
        // thread. The block returns Kotlin's Unit because the listener expects a Kotlin function.
        listener.onResult(() -> {
            if (error != null) {
                callback.onFailure(this, error);
            } else {
                callback.onResponse(this, value);
            }
            return Unit.INSTANCE;
        });
    }
}
