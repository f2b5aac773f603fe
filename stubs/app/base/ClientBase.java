package app.base;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the Play-services client base that a service client extends: it keeps what the
 * client is built with and leaves the service's extras to the subclass. It binds to no service.
 */
public abstract class ClientBase {
    public final Context context;
    public final int serviceId;
    public final int clientId;
    public final int versionCode;
    public final String accountName;

    protected ClientBase(Context context, int serviceId, int clientId, int versionCode, String accountName) {
        this.context = context;
        this.serviceId = serviceId;
        this.clientId = clientId;
        this.versionCode = versionCode;
        this.accountName = accountName;
    }

    public abstract void handleExtras(Bundle args);
}
