/*
 * Carries a polyline end cap through a parcel as a bare int type: writeToParcel writes only that
 * int, and CREATOR reads it back into a CameraState.
 */
package maps;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The cap drawn at one end of a polyline, by type (ButtCap is 0).
 */
public class CameraState implements Parcelable {
    public static final Parcelable.Creator<CameraState> CREATOR = new Parcelable.Creator<CameraState>() {
        @Override
        public CameraState createFromParcel(Parcel parcel) {
            return new CameraState(parcel.readInt());
        }

        @Override
        public CameraState[] newArray(int size) {
            return new CameraState[size];
        }
    };
    public final int type;

    /**
     * Protected so that subclasses such as ButtCap, which PolylineOptions uses for its caps, can
     * set their own type.
     */
    protected CameraState(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type);
    }
}
