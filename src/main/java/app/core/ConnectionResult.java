/*
 * Describes how a connection attempt ended and carries that across processes. The three shorter
 * constructors fill in defaults and end at the four-argument one, which stores the fields.
 * isSuccess and hasResolution read only the code and intent, and writeToParcel writes the fields
 * under ids 1 to 4 between a header and its finish call.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import account.service.ObjectHelper;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/**
 * The outcome of connecting to the services: an error code (0 is success), the intent that may
 * resolve the error and a message. On the parcel, fields 1 to 4 are the version, code, intent and
 * message.
 */
public final class ConnectionResult extends AbstractParcelable {
    /**
     * Code 0 with no intent or message is the shared success value, and isSuccess answers true for
     * it.
     */
    public static final ConnectionResult SUCCESS = new ConnectionResult(0);
    public static final int RESOLUTION_REQUIRED = 6;
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new ConnectionResultCreator();
    public final int versionCode;
    public final int errorCode;
    public final PendingIntent resolution;
    public final String errorMessage;

    public ConnectionResult(int errorCode) {
        this(errorCode, null, null);
    }

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this(errorCode, resolution, null);
    }

    public ConnectionResult(int errorCode, PendingIntent resolution, String errorMessage) {
        // Callers that give no version get version 1.
        this(1, errorCode, resolution, errorMessage);
    }

    public ConnectionResult(int versionCode, int errorCode, PendingIntent resolution, String errorMessage) {
        this.versionCode = versionCode;
        this.errorCode = errorCode;
        this.resolution = resolution;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return this.errorCode == 0;
    }

    public boolean hasResolution() {
        // Needs both a failure code and an intent: code 6 with a null resolution answers false,
        // and so does code 0 with an intent.
        return this.errorCode != 0 && this.resolution != null;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public PendingIntent getResolution() {
        return this.resolution;
    }

    @Override
    public String toString() {
        return ObjectHelper.toStringHelper(this).addValue("statusCode", this.errorCode).addValue("resolution", this.resolution).addValue("message", this.errorMessage).toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start returned here must go to finishField after the last field, which closes the
        // object.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeInt(parcel, 2, this.errorCode);
        ParcelWriter.writeParcelable(parcel, 3, this.resolution, flags, false);
        ParcelWriter.writeString(parcel, 4, this.errorMessage, false);
        ParcelWriter.finishField(parcel, start);
    }
}
