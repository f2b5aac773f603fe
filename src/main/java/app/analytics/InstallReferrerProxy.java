package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class InstallReferrerProxy extends BinderProxy implements BundleService {
    public InstallReferrerProxy(IBinder binder) {
        super(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final Bundle transact(Bundle bundle) {
        Parcel p = newRequestParcel();
        ParcelHelper.writeParcelable(p, bundle);
        p = transactForReply(1, p);
        bundle = ParcelHelper.readParcelable(p, Bundle.CREATOR);
        p.recycle();
        return bundle;
    }
}
