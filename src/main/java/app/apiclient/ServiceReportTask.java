package app.apiclient;

import com.google.android.gms.common.api.internal.i_2;

/**
 * Cancels the availability notifications for the client's context when run.
 */
public final class ServiceReportTask implements Runnable {
    public final i_2 client;

    public ServiceReportTask(i_2 client) {
        this.client = client;
    }

    @Override
    public final void run() {
        i_2.final_(client).cancelAvailabilityErrorNotifications(i_2.do__2(client));
    }
}
