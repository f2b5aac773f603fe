/*
 * Handler on the given looper that dispatches client messages by their what code. Codes 1 and 2
 * each invoke a different static routine on the stored client, and any other code only logs a
 * warning under the GoogleApiClientImpl tag.
 */
package app.apiclient;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.api.internal.m_2;

import app.os.LooperHandler;

public final class ClientHandler extends LooperHandler {
    public final m_2 client;

    public ClientHandler(m_2 bleApiClientImpl, Looper looper) {
        super(looper);
        this.client = bleApiClientImpl;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i == 1) {
            m_2.strictfp_(this.client);
        } else if (i != 2) {
            StringBuilder sb = new StringBuilder(31);
            sb.append("Unknown message id: ");
            sb.append(i);
            Log.w("GoogleApiClientImpl", sb.toString());
        } else {
            m_2.default_(this.client);
        }
    }
}
