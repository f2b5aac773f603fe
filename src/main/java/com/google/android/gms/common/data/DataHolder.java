package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;

import java.util.Arrays;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;
import data.DataHolderCreator;

/**
 * Rows of named columns held in cursor windows, with a status code and metadata. It travels in a
 * parcel as tagged fields (1 columns, 2 windows, 3 status, 4 metadata, 1000 version) that
 * DataHolderCreator reads back.
 */
public final class DataHolder extends AbstractParcelable {

    public static final DataHolderCreator CREATOR = new DataHolderCreator();

    public final int versionCode;
    public final String[] columns;
    public final CursorWindow[] windows;
    public final int statusCode;
    public final Bundle metadata;
    /** Rows in all windows together; counted by w(). */
    public int rowCount;

    public DataHolder(int versionCode, String[] columns, CursorWindow[] windows, int statusCode, Bundle metadata) {
        this.versionCode = versionCode;
        this.columns = columns;
        this.windows = windows;
        this.statusCode = statusCode;
        this.metadata = metadata;
    }

    /**
     * Counts the rows of the windows once the holder is built.
     */
    public void w() {
        rowCount = 0;
        for (CursorWindow window : windows) {
            rowCount += window.getNumRows();
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        // A string list is written in the same form as the string array that the creator reads.
        ParcelWriter.writeStringList(parcel, 1, Arrays.asList(columns), false);
        ParcelWriter.writeParcelableArray(parcel, 2, windows, flags, false);
        ParcelWriter.writeInt(parcel, 3, statusCode);
        ParcelWriter.writeBundle(parcel, 4, metadata, false);
        ParcelWriter.writeInt(parcel, 1000, versionCode);
        ParcelWriter.finishField(parcel, start);
    }
}
