package maps;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/**
 * Which panoramas a street view search may use, as one int with field id 2.
 */
public final class StreetViewSource extends AbstractParcelable {
    public static final Parcelable.Creator<StreetViewSource> CREATOR = new SingleIntCreator();
    public final int type;

    public StreetViewSource(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, type);
        ParcelWriter.finishField(parcel, start);
    }
}
