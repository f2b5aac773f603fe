/*
 * Immutable outcome of an API call. isSuccess tests the code, hasResolution and getResolution
 * expose an optional PendingIntent that may fix a failure, and getStatus returns the object itself
 * so a Status serves as its own Result. Equality and hashing cover all four fields, while toString
 * shows only the code and the resolution.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import account.service.ObjectHelper;
import app.gms.result.Result;
import app.gms.result.StatusCreator;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/**
 * The outcome of a call: a status code (0 or below is success), a message and the intent that may
 * resolve a failure. On the parcel, fields 1, 2 and 3 are those and field 1000 the version.
 */
public final class Status extends AbstractParcelable implements Result {
    /**
     * Code 0, with no message and no resolution, so RESULT_SUCCESS.isSuccess() is true.
     */
    public static final Status RESULT_SUCCESS = new Status(0);
    public static final Parcelable.Creator<Status> CREATOR = new StatusCreator();
    public final int versionCode;
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        // Version 1 with no resolution; for example, new Status(15) has code 15, a null message
        // and a null intent.
        this(1, statusCode, statusMessage, null);
    }

    public Status(int versionCode, int statusCode, String statusMessage, PendingIntent pendingIntent) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getStatusMessage() {
        return this.statusMessage;
    }

    public boolean isSuccess() {
        // Codes up to and including 0 count as success: 0 and -1 succeed, while 8 or 15 fail.
        return this.statusCode <= 0;
    }

    public boolean hasResolution() {
        return this.pendingIntent != null;
    }

    public PendingIntent getResolution() {
        return this.pendingIntent;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Status)) {
            return false;
        }
        Status other = (Status) obj;
        // versionCode is part of equality, so two statuses with the same code and message but
        // different versions are unequal.
        return this.versionCode == other.versionCode && this.statusCode == other.statusCode
                && ObjectHelper.equal(this.statusMessage, other.statusMessage) && ObjectHelper.equal(this.pendingIntent, other.pendingIntent);
    }

    @Override
    public int hashCode() {
        return ObjectHelper.hash(this.versionCode, this.statusCode, this.statusMessage, this.pendingIntent);
    }

    @Override
    public String toString() {
        return ObjectHelper.toStringHelper(this).addValue("statusCode", this.statusCode).addValue("resolution", this.pendingIntent).toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        // These ids must stay in step with the ones StatusCreator reads; flags are passed through
        // so the PendingIntent is written with the caller's parcel flags.
        ParcelWriter.writeInt(parcel, 1, this.statusCode);
        ParcelWriter.writeString(parcel, 2, this.statusMessage, false);
        ParcelWriter.writeParcelable(parcel, 3, this.pendingIntent, flags, false);
        ParcelWriter.writeInt(parcel, 1000, this.versionCode);
        ParcelWriter.finishField(parcel, start);
    }
}
