package app.parcel;

import android.os.Parcelable;

/**
 * Base of the tree's field-tagged parcelables; ParcelWriter writes their fields and ParcelReader
 * reads them back.
 */
public abstract class AbstractParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
