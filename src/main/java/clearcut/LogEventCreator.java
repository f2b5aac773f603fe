/*
 * Rebuilds LogEvent objects from a Parcel written as one object of tagged fields. createFromParcel
 * reads the object header to learn where the object ends, then reads field headers until it
 * reaches that position. It dispatches on each field id, 2 through 9, to the matching ParcelReader
 * call and skips any other id. Fields absent from the parcel keep their defaults: null for objects
 * and arrays, true for the phenotype-token flag.
 */
package clearcut;

import android.os.Parcel;
import android.os.Parcelable;

import app.experiments.ExperimentTokens;
import app.parcel.ParcelReader;
import proto.ClientInfo;

public final class LogEventCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        // Typed as LogEvent[] so framework code that fills arrays of this type gets the right
        // element type.
        return new LogEvent[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Despite the name, this is the end offset of the object; it bounds the read loop below.
        int start = ParcelReader.readObjectHeader(parcel);
        ClientInfo clientInfo = null;
        byte[] signature = null;
        int[] testCodes = null;
        String[] mendelPackages = null;
        int[] eventCodes = null;
        byte[][] extensions = null;
        ExperimentTokens[] experimentTokens = null;
        // Defaults to true, unlike the other fields, so a parcel without field 8 still enables
        // phenotype tokens.
        boolean addPhenotypeExperimentTokens = true;
        while (parcel.dataPosition() < start) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    clientInfo = ParcelReader.readParcelable(parcel, header, ClientInfo.CREATOR);
                    break;
                case 3:
                    signature = ParcelReader.readByteArray(parcel, header);
                    break;
                case 4:
                    testCodes = ParcelReader.readIntArray(parcel, header);
                    break;
                case 5:
                    mendelPackages = ParcelReader.readStringArray(parcel, header);
                    break;
                case 6:
                    eventCodes = ParcelReader.readIntArray(parcel, header);
                    break;
                case 7:
                    extensions = ParcelReader.readByteArrayArray(parcel, header);
                    break;
                case 8:
                    addPhenotypeExperimentTokens = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    experimentTokens = ParcelReader.readTypedArray(parcel, header, ExperimentTokens.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped using their header length, so the loop stays aligned
                    // on the next field.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end offset.
        ParcelReader.enforceEnd(parcel, start);
        return new LogEvent(
                clientInfo, signature, testCodes, mendelPackages, eventCodes,
                extensions, addPhenotypeExperimentTokens, experimentTokens
        );
    }
}
