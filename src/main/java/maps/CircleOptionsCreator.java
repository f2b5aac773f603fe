/*
 * Decodes a circle's settings from a parcel laid out as an object header followed by tagged
 * fields. Each field's header carries its id, and the switch stores the value in the matching
 * local. The locals, seeded from a fresh CircleOptions, become the result's constructor arguments.
 */
package maps;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Rebuilds CircleOptions from the field ids 2 to 10 that CircleOptions.writeToParcel writes.
 */
public final class CircleOptionsCreator implements Parcelable.Creator<CircleOptions> {
    @Override
    public final CircleOptions createFromParcel(Parcel parcel) {
        // The header gives the offset where this object's fields end, and the loop stops there.
        int end = ParcelReader.readObjectHeader(parcel);
        // A field missing from the parcel keeps the value a new CircleOptions has. For example, a
        // parcel holding only field 3 with 50.0 yields radius 50.0, a null center and pattern, and
        // every other setting at its default.
        CircleOptions defaults = new CircleOptions();
        LatLng center = null;
        double radius = defaults.radius;
        float strokeWidth = defaults.strokeWidth;
        int strokeColor = defaults.strokeColor;
        int fillColor = defaults.fillColor;
        float zIndex = defaults.zIndex;
        boolean visible = defaults.visible;
        boolean clickable = defaults.clickable;
        List<PatternItem> pattern = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    center = ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    radius = ParcelReader.readDouble(parcel, header);
                    break;
                case 4:
                    strokeWidth = ParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    strokeColor = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    fillColor = ParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    zIndex = ParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    visible = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    clickable = ParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    pattern = ParcelReader.readTypedList(parcel, header, PatternItem.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so a parcel with extra fields
                    // still decodes.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks the read position against end before the object is built.
        ParcelReader.enforceEnd(parcel, end);
        return new CircleOptions(center, radius, strokeWidth, strokeColor, fillColor, zIndex, visible, clickable, pattern);
    }

    @Override
    public final CircleOptions[] newArray(int size) {
        return new CircleOptions[size];
    }
}
