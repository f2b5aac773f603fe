package account.service;

import android.os.IInterface;

/**
 * Binder interface that sends a GetServiceRequest request together with callbacks.
 */
public interface GmsServiceBroker
extends IInterface {
    public void getService(com.google.android.gms.common.internal.g_2 callbacks, GetServiceRequest request);
}
