/*
 * Rebuilds an EventParams from a parcel by walking its field headers up to the end position given
 * by the object header, keeping the bundle stored under field id 2 and skipping any other field.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class BundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int position = ParcelReader.readObjectHeader(in);
        Bundle bundle = null;

        while (in.dataPosition() < position) {
            int inner = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(inner)) {
                case 2:
                    bundle = ParcelReader.readBundle(in, inner);
                    break;

                default:
                    ParcelReader.skipUnknownField(in, inner);
                    break;
            }

        }
        // With no field 2 in the parcel the bundle stays null and is passed to EventParams as
        // null.
        ParcelReader.enforceEnd(in, position);
        return new EventParams(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EventParams[size];
    }
}
