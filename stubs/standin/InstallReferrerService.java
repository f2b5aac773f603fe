package standin;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.drawable.BinderParcels;
import ipc.binder.BinderStub;

/**
 * Stand-in for the store's install-referrer service (IGetInstallReferrerService): a binder whose call 1 takes a
 * request bundle naming a package ("package_name") and answers the referrer bundle set for that package
 * (install_referrer, referrer_click_timestamp_seconds, install_begin_timestamp_seconds), or none. It records
 * each request.
 */
public final class InstallReferrerService extends BinderStub {
    public static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    public final Map<String, Bundle> referrers = new HashMap<>();
    public final List<Bundle> requests = new ArrayList<>();

    public InstallReferrerService() {
        super(DESCRIPTOR);
    }

    public void setReferrer(String packageName, String referrer, long clickSeconds, long installSeconds) {
        Bundle answer = new Bundle();
        answer.putString("install_referrer", referrer);
        answer.putLong("referrer_click_timestamp_seconds", clickSeconds);
        answer.putLong("install_begin_timestamp_seconds", installSeconds);
        referrers.put(packageName, answer);
    }

    @Override
    public boolean dispatchRequest(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        Bundle request = BinderParcels.readParcelable(data, Bundle.CREATOR);
        requests.add(request);
        reply.writeNoException();
        BinderParcels.writeCertificate(reply, request == null ? null : referrers.get(request.getString("package_name")));
        return true;
    }
}
