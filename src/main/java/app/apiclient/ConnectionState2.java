/*
 * Handles connect, disconnect and API calls for an o_2 manager. enqueueTask adds each task to the
 * pending results and runs it straight on its client. A disconnect made while
 * manager.final_.abstract_() holds is deferred by setting connectPending. A later connect clears
 * the flag and posts a ConnectCompleteTask to the manager. A DeadObjectException from a call posts
 * a RetryConnectTask, which reports suspension with cause 1.
 */
package app.apiclient;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.common.api.internal.x_2;

import app.core.ConnectionResult;
import app.gms.result.Result;
import account.service.CallbackClient;
import account.service.Preconditions;

/**
 * {@link ConnectionState} that runs API calls directly on their clients.
 */
public final class ConnectionState2 implements ConnectionState {
    public final o_2 manager;
    /**
     * Set when a disconnect has to wait. While it is true, disconnect returns false at once, and
     * onConnectionSuspended passes the flag on to manager.super_.
     */
    public boolean connectPending = false;

    public ConnectionState2(o_2 manager) {
        this.manager = manager;
    }

    public static o_2 getManager(ConnectionState2 connection) {
        return connection.manager;
    }

    @Override
    public final void connect() {
        // Only a pending disconnect causes work here; otherwise connect does nothing.
        if (connectPending) {
            connectPending = false;
            manager.else_(new ConnectCompleteTask(this, this));
        }
    }

    @Override
    public final boolean disconnect() {
        if (connectPending) {
            return false;
        }
        // If this holds, for_ is called on each x_2 in manager.final_.throws_ and false is
        // returned, which leaves the disconnect pending. Otherwise manager.const_(null) runs and
        // true is returned.
        if (manager.final_.abstract_()) {
            connectPending = true;
            for (x_2 callback : manager.final_.throws_) {
                callback.for_();
            }
            return false;
        }
        manager.const_(null);
        return true;
    }

    @Override
    public final void disconnectAll() {
        // Nothing to do.
    }

    @Override
    public final <A extends a_2.b_2, T extends com.google.android.gms.common.api.internal.b_2<? extends Result, A>> T enqueueTask(T task) {
        try {
            // The task is added to the pending results before it runs, so it stays tracked on both
            // branches and on the DeadObjectException path.
            manager.final_.default_.addPendingResult(task);
            m_2 apiMan = manager.final_;
            a_2.c_2 clientKey = task.return_();
            a_2.f_2 client = apiMan.throw_.get(clientKey);
            Preconditions.checkNotNullWithMessage(client, "Appropriate Api was not requested.");
            // The task runs when its client is connected, or when its key is not in manager.else_.
            // A CallbackClient is first swapped for its callbacks. Otherwise the task gets a
            // Status built from 17 and does not run.
            if (client.isConnected() || !manager.else_.containsKey(task.return_())) {
                task.switch_((A) (client instanceof CallbackClient ? ((CallbackClient) client).getCallbacks() : client));
            } else {
                task.default_(new Status(17));
            }
        } catch (DeadObjectException e) {
            manager.else_(new RetryConnectTask(this, this));
        }
        return task;
    }

    @Override
    public final void onConnected(Bundle connectionHint) {

    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // manager.const_(null) is called before the cause and the pending flag are reported to
        // manager.super_.
        manager.const_(null);
        manager.super_.onConnectionSuspended(cause, connectPending);
    }

    @Override
    public final void onApiConnectionFailed(ConnectionResult result, a_2<?> api, boolean ambiguousUserResolve) {
        // Ignored
    }
}
