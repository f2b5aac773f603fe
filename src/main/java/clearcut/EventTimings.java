/*
 * Carries three values across a parcel as an object with numbered fields: 1 is the pending flag, 2
 * the queue time and 3 the upload time.
 */
package clearcut;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/** When a log event was queued and uploaded, and whether it is still pending. */
public final class EventTimings extends AbstractParcelable {
    public static final Parcelable.Creator<EventTimings> CREATOR = new StateCreator();
    public final boolean hasPending;
    public final long uploadTimeMillis;
    public final long queueTimeMillis;

    public EventTimings(boolean hasPending, long uploadTimeMillis, long queueTimeMillis) {
        this.hasPending = hasPending;
        this.uploadTimeMillis = uploadTimeMillis;
        this.queueTimeMillis = queueTimeMillis;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeBoolean(out, 1, hasPending);
        // On the parcel the queue time comes before the upload time, the reverse of the
        // constructor's argument order. A reader must match fields by id, not by position.
        ParcelWriter.writeLong(out, 2, queueTimeMillis);
        ParcelWriter.writeLong(out, 3, uploadTimeMillis);
        // Closes the object opened by beginObjectHeader, using the position that call returned.
        ParcelWriter.finishField(out, header);
    }
}
