/*
 * Rebuilds ExperimentTokens from a parcel written by writeToParcel. The reader first reads the
 * object header to learn where the object ends. It then walks the field headers, routes each by id
 * into a local variable, skips unknown ids, checks the end position and calls the constructor.
 */
package app.experiments;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ExperimentTokensCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = ParcelReader.readObjectHeader(parcel);

        // A field absent from the parcel stays null; the sorted-list helpers in ExperimentTokens
        // treat a null group or int array as empty.
        String name = null;
        byte[] direct = null;
        byte[][] gaia = null;
        byte[][] except = null;
        byte[][] after = null;
        byte[][] always = null;
        int[] weak = null;
        byte[][] directs = null;

        // The loop is bounded by the end position, not a field count, so fields may come in any
        // order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {

            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2: {

                    name = ParcelReader.readString(parcel, header);
                    break;
                }
                case 3: {

                    direct = ParcelReader.readByteArray(parcel, header);
                    break;
                }
                case 4: {

                    gaia = ParcelReader.readByteArrayArray(parcel, header);
                    break;
                }
                case 5: {

                    except = ParcelReader.readByteArrayArray(parcel, header);
                    break;
                }
                case 6: {

                    after = ParcelReader.readByteArrayArray(parcel, header);
                    break;
                }
                case 7: {

                    always = ParcelReader.readByteArrayArray(parcel, header);
                    break;
                }
                case 8: {

                    weak = ParcelReader.readIntArray(parcel, header);
                    break;
                }
                case 9: {

                    directs = ParcelReader.readByteArrayArray(parcel, header);
                    break;
                }
                default: {

                    // Ids without a case are passed over instead of being read as one of the known
                    // fields.
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
        }

        ParcelReader.enforceEnd(parcel, end);
        return new ExperimentTokens(name, direct, gaia, except, after, always, weak, directs);
    }

    @Override
    public final Object[] newArray(int size) {

        // Java fills the new array with nulls; Parcelable.Creator expects exactly that.
        return new ExperimentTokens[size];
    }
}
