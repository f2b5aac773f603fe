/*
 * Rebuilds an AppInfo from a parcel by reading numbered fields until the object's end. Each field
 * id selects which local value to fill. Ids it does not handle are skipped. The collected values
 * are then passed to the AppInfo constructor in one call.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.parcel.ParcelReader;

/** Reads an AppInfo back from the field numbers AppInfo.writeToParcel gives its values. */
public final class AppInfoCreator implements Parcelable.Creator<AppInfo> {
    @Override
    public final AppInfo createFromParcel(Parcel in) {
        // The end position is where the object's fields stop, and the loop below reads until the
        // parcel's position reaches it.
        int end = ParcelReader.readObjectHeader(in);
        // Any field absent from the parcel keeps the default given here: null strings, zero longs
        // and ints, and false booleans.
        String appId = null, appInstanceId = null, gmpAppId = null, appVersion = null, installerPackage = null;
        String country = null, appName = null, language = null, locale = null;
        long timestampMillis = 0, lastEventTimestamp = 0, firstOpenTimestamp = 0, installTimestamp = 0;
        long lastLaunchTimestamp = 0, adIdTimestamp = 0;
        boolean analyticsEnabled = false, measurementEnabled = false, debugEnabled = false, consentGranted = false;
        boolean debuggable = false;
        int sampleRate = 0;
        // The boxed Boolean stays null when field 21 is absent, so a missing value is kept apart
        // from false. For example, a parcel holding only fields 2 and 21 yields an appId and a
        // Boolean optedIn, with every other value left at its default.
        Boolean optedIn = null;
        List<String> eventNames = null;
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            // Ids 1 and 20 have no case, so such fields fall to the default branch.
            switch (ParcelReader.getFieldId(header)) {
                case 2: appId = ParcelReader.readString(in, header); break;
                case 3: appInstanceId = ParcelReader.readString(in, header); break;
                case 4: gmpAppId = ParcelReader.readString(in, header); break;
                case 5: appVersion = ParcelReader.readString(in, header); break;
                case 6: timestampMillis = ParcelReader.readLong(in, header); break;
                case 7: lastEventTimestamp = ParcelReader.readLong(in, header); break;
                case 8: installerPackage = ParcelReader.readString(in, header); break;
                case 9: analyticsEnabled = ParcelReader.readBoolean(in, header); break;
                case 10: measurementEnabled = ParcelReader.readBoolean(in, header); break;
                case 11: firstOpenTimestamp = ParcelReader.readLong(in, header); break;
                case 12: country = ParcelReader.readString(in, header); break;
                case 13: installTimestamp = ParcelReader.readLong(in, header); break;
                case 14: lastLaunchTimestamp = ParcelReader.readLong(in, header); break;
                case 15: sampleRate = ParcelReader.readInt(in, header); break;
                case 16: debugEnabled = ParcelReader.readBoolean(in, header); break;
                case 17: consentGranted = ParcelReader.readBoolean(in, header); break;
                case 18: debuggable = ParcelReader.readBoolean(in, header); break;
                case 19: appName = ParcelReader.readString(in, header); break;
                case 21: optedIn = ParcelReader.readBoolean(in, header); break;
                case 22: adIdTimestamp = ParcelReader.readLong(in, header); break;
                case 23: eventNames = ParcelReader.readStringList(in, header); break;
                case 24: language = ParcelReader.readString(in, header); break;
                case 25: locale = ParcelReader.readString(in, header); break;
                // Unhandled fields are skipped, not rejected, so the remaining fields are still
                // read.
                default: ParcelReader.skipUnknownField(in, header); break;
            }
        }
        // Called after the loop, once the position has reached end, before the object is built.
        ParcelReader.enforceEnd(in, end);
        // The arguments must stay in the constructor's order, which follows the field ids; 19
        // (appName) is followed directly by 21 (optedIn).
        return new AppInfo(appId, appInstanceId, gmpAppId, appVersion, timestampMillis, lastEventTimestamp, installerPackage,
                analyticsEnabled, measurementEnabled, firstOpenTimestamp, country, installTimestamp, lastLaunchTimestamp, sampleRate,
                debugEnabled, consentGranted, debuggable, appName, optedIn, adIdTimestamp, eventNames, language, locale);
    }

    @Override
    public final AppInfo[] newArray(int size) {
        return new AppInfo[size];
    }
}
