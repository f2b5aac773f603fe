/*
 * Rebuilds a com.google.android.gms.common.c_2 from a tagged-field parcel. It reads where the
 * object ends, then loops over field headers until that position, storing the four known ids and
 * skipping any others. Fields missing from the parcel keep the defaults set before the loop.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

// Parcelable creator for com.google.android.gms.common.c_2.
public final class ConnectionInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // The returned value is the parcel position where this object's fields end; every loop
        // test compares against it.
        int headerPos = ParcelReader.readObjectHeader(in);
        String providerName = null;
        IBinder messenger = null;
        boolean requireConfirmation = false;
        boolean ubiSync = false;

        // Fields may arrive in any order, because each one is dispatched by its id rather than by
        // its position.
        while (in.dataPosition() < headerPos) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 1: providerName = ParcelReader.readString(in, header); break;
                case 2: messenger = ParcelReader.readStrongBinder(in, header); break;
                case 3: requireConfirmation = ParcelReader.readBoolean(in, header); break;
                case 4: ubiSync = ParcelReader.readBoolean(in, header); break;
                // Unknown ids go to skipUnknownField instead of failing the read, so the loop can
                // move on to the next header.
                default: ParcelReader.skipUnknownField(in, header);
            }
        }
        // Runs only after the loop has reached headerPos, and is passed the same end position.
        ParcelReader.enforceEnd(in, headerPos);
        return new com.google.android.gms.common.c_2(providerName, messenger,
                requireConfirmation, ubiSync);
    }

    @Override
    public final Object[] newArray(int size) {
        return new com.google.android.gms.common.c_2[size];
    }
}
