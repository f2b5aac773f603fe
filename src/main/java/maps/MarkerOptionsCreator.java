/*
 * Decodes a marker's settings from a parcel made of an object header and id-tagged fields. The
 * loop reads each field's header, and the switch stores the value in the matching local. The
 * fourteen locals then become the MarkerOptions constructor arguments, in order.
 */
package maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.maps.model.LatLng;

/**
 * Rebuilds MarkerOptions from the field ids 2 to 15 that MarkerOptions.writeToParcel writes.
 */
public final class MarkerOptionsCreator implements Parcelable.Creator<MarkerOptions> {
    @Override
    public final MarkerOptions createFromParcel(Parcel parcel) {
        // end is the offset just past this object's fields, and it bounds the loop.
        int end = ParcelReader.readObjectHeader(parcel);
        // Only the numeric and boolean locals are seeded from this instance, so any of those
        // fields the parcel lacks keeps its default.
        MarkerOptions defaults = new MarkerOptions();
        // Position, title, snippet and icon have no seeded default and stay null when their field
        // is absent.
        LatLng position = null;
        String title = null;
        String snippet = null;
        IBinder icon = null;
        float anchorU = defaults.anchorU;
        float anchorV = defaults.anchorV;
        boolean draggable = defaults.draggable;
        boolean visible = defaults.visible;
        boolean flat = defaults.flat;
        float rotation = defaults.rotation;
        float infoWindowAnchorU = defaults.infoWindowAnchorU;
        float infoWindowAnchorV = defaults.infoWindowAnchorV;
        float alpha = defaults.alpha;
        float zIndex = defaults.zIndex;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    position = ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    title = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    snippet = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    // Field 5 holds the icon as a strong binder, which is kept in its raw IBinder
                    // form.
                    icon = ParcelReader.readStrongBinder(parcel, header);
                    break;
                case 6:
                    anchorU = ParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    anchorV = ParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    draggable = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    visible = ParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    flat = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    rotation = ParcelReader.readFloat(parcel, header);
                    break;
                case 12:
                    infoWindowAnchorU = ParcelReader.readFloat(parcel, header);
                    break;
                case 13:
                    infoWindowAnchorV = ParcelReader.readFloat(parcel, header);
                    break;
                case 14:
                    alpha = ParcelReader.readFloat(parcel, header);
                    break;
                case 15:
                    zIndex = ParcelReader.readFloat(parcel, header);
                    break;
                default:
                    // Ids outside 2 to 15 are skipped, not rejected. For example, a parcel with
                    // fields 2 and 99 yields the position, ignores 99 and leaves everything else
                    // at its default.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The read position is checked against end before the result is built.
        ParcelReader.enforceEnd(parcel, end);
        // The argument order must match the MarkerOptions constructor; swapping two float anchors
        // would still compile but would misplace the marker.
        return new MarkerOptions(position, title, snippet, icon, anchorU, anchorV, draggable, visible, flat, rotation,
                infoWindowAnchorU, infoWindowAnchorV, alpha, zIndex);
    }

    @Override
    public final MarkerOptions[] newArray(int size) {
        return new MarkerOptions[size];
    }
}
