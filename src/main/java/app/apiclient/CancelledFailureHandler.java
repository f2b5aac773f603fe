/*
 * Listener that, on any connection result passed to switch_, completes the stored pending result
 * with a Status of code 8, whatever that result holds.
 */
package app.apiclient;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.api.internal.m_2;

import app.core.ConnectionResult;

public final class CancelledFailureHandler implements d_2.c_2 {
    public final StatusPendingResult callback;

    public CancelledFailureHandler(m_2 client, StatusPendingResult callback) {
        this.callback = callback;
    }

    @Override
    public final void switch_(ConnectionResult result) {
        callback.setResult(new Status(8));
    }
}
