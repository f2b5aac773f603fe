/*
 * Carries one measurement event (name, parameter set, origin and timestamp) as an immutable value
 * that can cross a Binder boundary. writeToParcel stores the fields under numbered tags 2 to 5
 * inside one object header, and CREATOR rebuilds instances on the receiving side. The second
 * constructor copies another event's fields but gives it a new timestamp.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import account.service.Preconditions;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class EventParcel extends AbstractParcelable {
    public static final Parcelable.Creator<EventParcel> CREATOR = new EventParcelCreator();
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public EventParcel(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    public final String toString() {
        String origin = this.origin;
        String name = this.name;
        String paramsText = String.valueOf(this.params);
        // The 21 is the combined length of the labels "origin=", ",name=" and ",params=" (7 + 6 +
        // 8). Each value is sized through String.valueOf, so a null field is counted as the four
        // characters of "null".
        StringBuilder builder = new StringBuilder(21 + String.valueOf(origin).length() + String.valueOf(name).length() + paramsText.length());
        builder.append("origin=").append(origin).append(",name=").append(name).append(",params=").append(paramsText);
        return builder.toString();
    }

    public final void writeToParcel(Parcel parcel, int parcelableFlags) {
        // The position returned here must be passed to finishField once every field is written, so
        // the tagged writes between these two calls form this object's body.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.writeParcelable(parcel, 3, this.params, parcelableFlags, false);
        ParcelWriter.writeString(parcel, 4, this.origin, false);
        ParcelWriter.writeLong(parcel, 5, this.timestamp);
        ParcelWriter.finishField(parcel, headerPosition);
    }

    public EventParcel(EventParcel other, long timestamp) {
        // The source event must be non-null, and its params reference is shared, not copied.
        Preconditions.checkNotNull(other);
        this.name = other.name;
        this.params = other.params;
        this.origin = other.origin;
        this.timestamp = timestamp;
    }
}
