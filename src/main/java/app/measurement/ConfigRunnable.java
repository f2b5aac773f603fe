/*
 * Captures an app id, origin, name, include-internal flag and an AtomicReference, and when run
 * hands all of them to the host service client's fetch.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class ConfigRunnable implements Runnable {
    public final DeepLinkSession session;
    public final AtomicReference reference;
    public final String appId;
    public final String origin;
    public final String name;
    public final boolean includeInternal;

    public ConfigRunnable(DeepLinkSession deepLinkSession, AtomicReference atomicReference, String str, String str2, String str3, boolean z) {
        this.session = deepLinkSession;
        this.reference = atomicReference;
        this.appId = str;
        this.origin = str2;
        this.name = str3;
        this.includeInternal = z;
    }

    @Override
    public final void run() {
        // The reference is passed through as is, so whoever built this task and fetch work on the
        // same object.
        this.session.host.getServiceClient().fetch(this.reference, this.appId, this.origin, this.name, this.includeInternal);
    }
}
