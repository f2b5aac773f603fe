/*
 * Holds what a client asks the service broker for and writes it into a parcel. Every field is
 * final and set once by the constructor. writeToParcel writes the fields in a fixed order inside
 * one object header, each under its own field id. The CREATOR reads them back by those ids. Any
 * field added here needs an id both here and in that creator. Changing an id breaks parcels read
 * by the other side.
 */
package account.service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.core.Feature;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/**
 * What a client asks the service broker for: which service, for which package, with which
 * scopes, account and extras. ResolveAccountCreator reads it back.
 */
public final class GetServiceRequest extends AbstractParcelable {

    /**
     * The platform rebuilds instances through CREATOR, and its reader must use the same field ids
     * that writeToParcel writes.
     */
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new ResolveAccountCreator();

    public final int version;
    public final int serviceId;
    public final int clientVersion;
    public final String callingPackage;
    /**
     * Sent as a strong binder, so the receiving process gets a live reference to this object
     * rather than a copy.
     */
    public final IBinder accountAccessor;
    /**
     * The scopes, default features and API features are written as parcelable arrays, each element
     * written with the flags passed to writeToParcel.
     */
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final Feature[] defaultFeatures;
    public final Feature[] apiFeatures;
    public final boolean requestingTelemetryConfiguration;

    public GetServiceRequest(int version, int serviceId, int clientVersion, String callingPackage, IBinder accountAccessor,
                             Scope[] scopes, Bundle extras, Account account, Feature[] defaultFeatures,
                             Feature[] apiFeatures, boolean requestingTelemetryConfiguration) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.callingPackage = callingPackage;
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.apiFeatures = apiFeatures;
        this.requestingTelemetryConfiguration = requestingTelemetryConfiguration;
    }

    /**
     * Ids 1 to 8 and 10 to 12 are written inside one header that is opened at start and closed by
     * finishField.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.writeInt(parcel, 2, serviceId);
        ParcelWriter.writeInt(parcel, 3, clientVersion);
        ParcelWriter.writeString(parcel, 4, callingPackage, false);
        ParcelWriter.writeStrongBinder(parcel, 5, accountAccessor, false);
        ParcelWriter.writeParcelableArray(parcel, 6, scopes, flags, false);
        ParcelWriter.writeBundle(parcel, 7, extras, false);
        ParcelWriter.writeParcelable(parcel, 8, account, flags, false);
        // The ids skip 9, which does no harm because readers match fields by id rather than by
        // their order.
        ParcelWriter.writeParcelableArray(parcel, 10, defaultFeatures, flags, false);
        ParcelWriter.writeParcelableArray(parcel, 11, apiFeatures, flags, false);
        ParcelWriter.writeBoolean(parcel, 12, requestingTelemetryConfiguration);
        ParcelWriter.finishField(parcel, start);
    }
}
