/*
 * Parcelable request with a version, a capability, a priority and a deprecated Scope array,
 * written as tagged fields with ids 1 to 4.
 */
package account.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;
import com.google.android.gms.common.api.Scope;

public class ScopedRequest
extends AbstractParcelable {
    public static final Parcelable.Creator<ScopedRequest> CREATOR = new ScopedRequestCreator();
    public final int version;
    public final int capability;
    public final int priority;
    @Deprecated
    public final Scope[] scopes;

    public ScopedRequest(int version, int capability, int priority, Scope[] scopes) {
        this.version = version;
        this.capability = capability;
        this.priority = priority;
        this.scopes = scopes;
    }

    // The deprecated scopes are not stored.
    public ScopedRequest(int capability, int priority, Scope[] scopes) {
        // The version is fixed at 1 here, and because null is stored, getScopes returns null for
        // instances made this way.
        this(1, capability, priority, null);
    }

    public int getPriority() {
        return this.priority;
    }

    @Deprecated
    public Scope[] getScopes() {
        return this.scopes;
    }

    public int getCapability() {
        return this.capability;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeInt(parcel, 2, this.getCapability());
        ParcelWriter.writeInt(parcel, 3, this.getPriority());
        // The scopes array is still written at id 4; for instances from the three-argument
        // constructor it is null.
        ParcelWriter.writeParcelableArray(parcel, 4, this.getScopes(), flags, false);
        ParcelWriter.finishField(parcel, start);
    }
}
