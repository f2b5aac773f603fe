/*
 * Writes one piece of a stroke pattern as its type int, then a 1 or 0 flag for whether a length
 * follows, then the length float only when one is present. CREATOR reads the same three steps back
 * in that order.
 */
package maps;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One piece of a stroke pattern: a type (Dash 0, Gap 2) and a length, null where the type has none.
 */
public class PatternItem implements Parcelable {
    public static final Parcelable.Creator<PatternItem> CREATOR = new Parcelable.Creator<PatternItem>() {
        @Override
        public PatternItem createFromParcel(Parcel parcel) {
            int type = parcel.readInt();
            // For example, PatternItem(2, 20f) is written as 2, 1, 20.0 and read back with length
            // 20.0, while a null length writes 2, 0 and reads back as null.
            return new PatternItem(type, parcel.readInt() != 0 ? parcel.readFloat() : null);
        }

        @Override
        public PatternItem[] newArray(int size) {
            return new PatternItem[size];
        }
    };
    public final int type;
    public final Float itemLength;

    public PatternItem(int type, Float length) {
        this.type = type;
        this.itemLength = length;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type);
        parcel.writeInt(itemLength != null ? 1 : 0);
        if (itemLength != null) {
            parcel.writeFloat(itemLength);
        }
    }
}
