/*
 * An immutable scope value that is compared, hashed and printed by its URI alone, so scopes with
 * the same URI but different version codes are equal and collapse into one entry in a set.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.gms.result.ScopeCreator;
import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

/**
 * An OAuth scope, named by its URI. On the parcel, field 1 is the version and field 2 the URI.
 */
public final class Scope extends AbstractParcelable {
    /**
     * Reads back what writeToParcel writes, so the field ids used there and in ScopeCreator must
     * agree.
     */
    public static final Parcelable.Creator<Scope> CREATOR = new ScopeCreator();
    public final int versionCode;
    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }

    /**
     * Every scope built from only a URI carries version 1.
     */
    public Scope(String scopeUri) {
        this(1, scopeUri);
    }

    public String getScopeUri() {
        return this.scopeUri;
    }

    @Override
    public boolean equals(Object obj) {
        // Only scopeUri is compared, in line with hashCode; a null scopeUri throws a
        // NullPointerException here and in hashCode.
        return this == obj || obj instanceof Scope && this.scopeUri.equals(((Scope) obj).scopeUri);
    }

    @Override
    public int hashCode() {
        return this.scopeUri.hashCode();
    }

    @Override
    public String toString() {
        return this.scopeUri;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeString(parcel, 2, this.scopeUri, false);
        ParcelWriter.finishField(parcel, start);
    }
}
