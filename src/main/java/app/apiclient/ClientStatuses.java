package app.apiclient;

import com.google.android.gms.common.api.Status;

/**
 * The status that a cancelled call ends with.
 */
public final class ClientStatuses {
    public static final Status CANCEL_STATUS = new Status(16);

    private ClientStatuses() {
    }
}
