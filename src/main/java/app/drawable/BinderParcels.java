/*
 * Reads and writes simple binder-call arguments by hand: parcelables behind an int presence flag
 * (0 absent, 1 present), booleans as ints and interfaces as their binders. Both sides must call
 * the readers and writers in the same order.
 */
package app.drawable;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain binder-call arguments: a parcelable behind a presence flag, a boolean as an int and an
 * interface as its binder.
 */
public final class BinderParcels {
    private BinderParcels() {
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Any nonzero flag counts as present; on 0 the creator is not called and nothing more is
        // read.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeObjectWrapper(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeCertificate(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
