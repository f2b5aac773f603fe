/*
 * Scheduled work that runs a static routine on the client only while the client is still
 * reachable. The weak reference lets the client be collected before the task runs.
 */
package app.apiclient;

import com.google.android.gms.common.api.internal.m_2;

import java.lang.ref.WeakReference;

/**
 * Wrapper task that holds a weak reference of the client.
 */
public final class WeakClientTask extends ScheduledTask {
    public WeakReference<m_2> clientRef;

    public WeakClientTask(m_2 client) {
        clientRef = new WeakReference<>(client);
    }

    @Override
    public final void execute() {
        m_2 client = clientRef.get();
        if (client == null) {
            return;
        }
        m_2.default_(client);
    }

}
