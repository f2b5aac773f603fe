/*
 * Asks the remote map for its visible region: getVisibleRegion sends call code 1 with no arguments
 * and unpacks the reply into a VisibleRegion.
 */
package map.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.drawable.BinderParcels;

import maps.VisibleRegion;
import maps.delegate.DelegateProxy;

/**
 * Client side of the remote projection: code 1 answers the visible region.
 */
public final class ProjectionProxy extends DelegateProxy implements ProjectionDelegate {
    public ProjectionProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final VisibleRegion getVisibleRegion() throws RemoteException {
        Parcel reply = this.transactForReply(1, this.newRequestParcel());
        VisibleRegion region = BinderParcels.readParcelable(reply, VisibleRegion.CREATOR);
        // The region is read before the reply parcel is recycled, because recycling hands the
        // parcel back for reuse.
        reply.recycle();
        return region;
    }
}
