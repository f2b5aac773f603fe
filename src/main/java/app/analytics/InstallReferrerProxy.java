/*
 * Binder client proxy that sends a Bundle in one transaction and returns the Bundle from the
 * reply.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.drawable.BinderParcels;

public final class InstallReferrerProxy extends BinderProxy implements BundleService {
    public InstallReferrerProxy(IBinder binder) {
        super(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final Bundle processBundle(Bundle bundle) {
        // Writes the bundle into a request parcel, runs transaction code 1, reads a Bundle back
        // with Bundle.CREATOR and recycles the reply parcel before returning.
        Parcel p = newRequestParcel();
        BinderParcels.writeCertificate(p, bundle);
        p = transactForReply(1, p);
        bundle = BinderParcels.readParcelable(p, Bundle.CREATOR);
        p.recycle();
        return bundle;
    }
}
