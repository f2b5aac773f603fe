/*
 * Writes the number as field 1 and the text as field 2 inside an object header. The CREATOR reads
 * the same ids back.
 */
package account.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/**
 * A parcelable pair of an int (field 1) and a string (field 2), read by IntStringPairCreator.
 */
public final class CameraDevice extends AbstractParcelable {
    public static final Parcelable.Creator<CameraDevice> CREATOR = new IntStringPairCreator();
    public final int number;
    public final String text;

    public CameraDevice(int number, String text) {
        this.number = number;
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.number);
        ParcelWriter.writeString(parcel, 2, this.text, false);
        // finishField receives the start that beginObjectHeader returned, which pairs it with this
        // object's header.
        ParcelWriter.finishField(parcel, start);
    }
}
