package com.google.android.gms.common.api.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.apiclient.ScheduledTask;
import app.core.PlayServicesUtils;

/**
 * Waits for Play services to be installed: runs the task once, then stops listening.
 */
public final class zabq extends BroadcastReceiver {

    public final ScheduledTask task;
    public Context context;

    public zabq(ScheduledTask task) {
        this.task = task;
    }

    /** Keeps the context the receiver is registered on. */
    public final void if__2(Context context) {
        this.context = context;
    }

    /** Stops listening. */
    public final synchronized void do__2() {
        if (context != null) {
            context.unregisterReceiver(this);
        }
        context = null;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data != null && PlayServicesUtils.PACKAGE.equals(data.getSchemeSpecificPart())) {
            task.execute();
            do__2();
        }
    }
}
