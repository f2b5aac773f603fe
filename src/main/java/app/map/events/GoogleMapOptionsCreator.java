/*
 * Rebuilds GoogleMapOptions from a Parcel. It walks the field headers up to the end position from
 * readObjectHeader and reads ids 2 to 19 into locals by type. Any other id, including 13, is
 * skipped. The locals go to the GoogleMapOptions constructor in field order, with the bounds from
 * field 18 placed before byte field 19.
 */
package app.map.events;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GoogleMapOptionsCreator implements Parcelable.Creator{
    @Override
    public final Object[] newArray(int i) {
        return new GoogleMapOptions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int valid = ParcelReader.readObjectHeader(parcel);
        CameraPosition cameraPosition = null;
        // These are Float objects rather than floats, so an absent field 16 or 17 reaches the
        // constructor as null.
        Float floatField16 = null;
        Float floatField17 = null;
        LatLngBounds bounds = null;
        // Field 4 is the only int field and defaults to 0 when absent.
        int intField4 = 0;
        // Each byte field starts at -1, so a field absent from the parcel is passed as -1 rather
        // than 0. StreetViewOptionsCreator differs: its byte defaults are 0.
        byte byteField2 = (byte) -1;
        byte byteField3 = (byte) -1;
        byte byteField6 = (byte) -1;
        byte byteField7 = (byte) -1;
        byte byteField8 = (byte) -1;
        byte byteField9 = (byte) -1;
        byte byteField10 = (byte) -1;
        byte byteField11 = (byte) -1;
        byte byteField12 = (byte) -1;
        byte byteField14 = (byte) -1;
        byte byteField15 = (byte) -1;
        byte byteField19 = (byte) -1;
        // Each read or skip advances dataPosition, so the loop stops once the end position is
        // reached. A field id seen twice keeps its later value.
        while (parcel.dataPosition() < valid) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 2:
                    byteField2 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 3:
                    byteField3 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 4:
                    intField4 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 5:
                    cameraPosition = ParcelReader.readParcelable(parcel, readHeader, CameraPosition.CREATOR);
                    break;
                case 6:
                    byteField6 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 7:
                    byteField7 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 8:
                    byteField8 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 9:
                    byteField9 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 10:
                    byteField10 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 11:
                    byteField11 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 12:
                    byteField12 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 14:
                    byteField14 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 15:
                    byteField15 = ParcelReader.readByte(parcel, readHeader);
                    break;
                case 16:
                    floatField16 = ParcelReader.readFloatObject(parcel, readHeader);
                    break;
                case 17:
                    floatField17 = ParcelReader.readFloatObject(parcel, readHeader);
                    break;
                case 18:
                    bounds = ParcelReader.readParcelable(parcel, readHeader, LatLngBounds.CREATOR);
                    break;
                case 19:
                    byteField19 = ParcelReader.readByte(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.enforceEnd(parcel, valid);
        // Trace: a parcel holding only field 4 = 2 and field 6 = 1 gives (-1, -1, 2, null, 1, -1,
        // -1, -1, -1, -1, -1, -1, -1, null, null, null, -1).
        return new GoogleMapOptions(
                byteField2, byteField3, intField4, cameraPosition, byteField6, byteField7,
                byteField8, byteField9, byteField10, byteField11, byteField12, byteField14,
                byteField15, floatField16, floatField17, bounds, byteField19);
    }
}
