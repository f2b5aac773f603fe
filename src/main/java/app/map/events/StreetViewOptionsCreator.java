/*
 * Rebuilds StreetViewPanoramaOptions from a Parcel. It reads field headers up to the end position
 * from readObjectHeader, stores ids 2 to 11 in locals by type, and skips any other id. The locals
 * go to the constructor, where the source from field 11 comes last, after the five byte fields.
 */
package app.map.events;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import maps.StreetViewSource;

public final class StreetViewOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new StreetViewPanoramaOptions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int valid = ParcelReader.readObjectHeader(parcel);
        StreetViewPanoramaCamera camera = null;
        String stringField3 = null;
        LatLng position = null;
        // This is an Integer, so an absent field 5 reaches the constructor as null rather than 0.
        Integer intField5 = null;
        StreetViewSource source = null;
        // Byte fields default to 0 here, not -1 as in GoogleMapOptionsCreator, so an absent byte
        // field cannot be told apart from a written 0.
        byte byteField6 = (byte) 0;
        byte byteField7 = (byte) 0;
        byte byteField8 = (byte) 0;
        byte byteField9 = (byte) 0;
        byte byteField10 = (byte) 0;
        while (parcel.dataPosition() < valid) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 2:
                    camera = ParcelReader.readParcelable(parcel, readHeader, StreetViewPanoramaCamera.CREATOR);
                    break;
                case 3:
                    stringField3 = ParcelReader.readString(parcel, readHeader);
                    break;
                case 4:
                    position = ParcelReader.readParcelable(parcel, readHeader, LatLng.CREATOR);
                    break;
                case 5:
                    intField5 = ParcelReader.readIntObject(parcel, readHeader);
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
                    source = ParcelReader.readParcelable(parcel, readHeader, StreetViewSource.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.enforceEnd(parcel, valid);
        // Trace: a parcel with only field 3 = "p" and field 7 = 1 gives (null, "p", null, null, 0,
        // 1, 0, 0, 0, null).
        return new StreetViewPanoramaOptions(camera, stringField3, position, intField5, byteField6, byteField7, byteField8, byteField9, byteField10, source);
    }
}
