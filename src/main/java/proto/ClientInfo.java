/*
 * Immutable record of the logging client, written to and read from an Android Parcel as tagged
 * fields. writeToParcel opens an object header, writes fields 2 through 9 by id and closes it.
 * CREATOR reads field by field until the header's end, so wire order does not matter and unknown
 * ids are skipped. The QoS tier travels as its enum ordinal.
 */
package proto;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelReader;
import app.parcel.ParcelWriter;

/** Who logs an event: the app's package and version, the log source, the account and the upload tier. */
public final class ClientInfo extends AbstractParcelable {
    public static final Parcelable.Creator<ClientInfo> CREATOR = new Parcelable.Creator<ClientInfo>() {
        @Override
        public ClientInfo createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            // Defaults for fields absent from the parcel: null strings, zero ints, false, and tier
            // 0, which is DEFAULT.
            String packageName = null;
            int versionCode = 0;
            int sourceId = 0;
            String logSourceName = null;
            String uploadAccountName = null;
            String loggingId = null;
            boolean anonymous = false;
            int qosTier = 0;
            // Reads fields until the end offset taken from the object header, in whatever order
            // they arrive.
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                switch (ParcelReader.getFieldId(header)) {
                    case 2: packageName = ParcelReader.readString(parcel, header); break;
                    case 3: versionCode = ParcelReader.readInt(parcel, header); break;
                    case 4: sourceId = ParcelReader.readInt(parcel, header); break;
                    case 5: logSourceName = ParcelReader.readString(parcel, header); break;
                    case 6: uploadAccountName = ParcelReader.readString(parcel, header); break;
                    case 7: loggingId = ParcelReader.readString(parcel, header); break;
                    case 8: anonymous = ParcelReader.readBoolean(parcel, header); break;
                    case 9: qosTier = ParcelReader.readInt(parcel, header); break;
                    // Unknown field ids are skipped, so a parcel carrying extra fields still
                    // reads.
                    default: ParcelReader.skipUnknownField(parcel, header); break;
                }
            }
            ParcelReader.enforceEnd(parcel, end);
            // The tier arrives as its ordinal: 2 gives UNMETERED_OR_DAILY, and a value outside 0
            // to 4 throws ArrayIndexOutOfBoundsException.
            return new ClientInfo(packageName, versionCode, sourceId, logSourceName, uploadAccountName, loggingId, anonymous,
                    QosTier.values()[qosTier]);
        }

        @Override
        public ClientInfo[] newArray(int size) {
            return new ClientInfo[size];
        }
    };

    public final String packageName;
    public final int versionCode;
    public final int sourceId;
    public final String logSourceName;
    public final String uploadAccountName;
    public final String loggingId;
    public final boolean anonymous;
    public final QosTier qosTier;

    public ClientInfo(String packageName, int versionCode, int sourceId, String logSourceName, String uploadAccountName,
            String loggingId, boolean anonymous, QosTier qosTier) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.sourceId = sourceId;
        this.logSourceName = logSourceName;
        this.uploadAccountName = uploadAccountName;
        this.loggingId = loggingId;
        this.anonymous = anonymous;
        this.qosTier = qosTier;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Field ids 2 to 9 here must match the cases in CREATOR; the returned header position is
        // what finishField closes.
        int header = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeString(out, 2, packageName, false);
        ParcelWriter.writeInt(out, 3, versionCode);
        ParcelWriter.writeInt(out, 4, sourceId);
        ParcelWriter.writeString(out, 5, logSourceName, false);
        ParcelWriter.writeString(out, 6, uploadAccountName, false);
        ParcelWriter.writeString(out, 7, loggingId, false);
        ParcelWriter.writeBoolean(out, 8, anonymous);
        // Written as the ordinal, which CREATOR maps back through QosTier.values(), so reordering
        // the enum changes the meaning of stored tiers.
        ParcelWriter.writeInt(out, 9, qosTier.ordinal());
        ParcelWriter.finishField(out, header);
    }
}
