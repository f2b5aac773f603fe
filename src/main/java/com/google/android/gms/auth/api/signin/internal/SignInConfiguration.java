/*
 * Bundles a requesting package name with its sign-in options into one parcelable value, which
 * writeToParcel lays out as numbered fields inside a framed object for SignInConfigurationCreator
 * to read back.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;
import app.signin.SignInConfigurationCreator;

/**
 * What a sign-in screen is started with: the package asking and the options it asks with. Field
 * ids 2 and 5 match SignInConfigurationCreator.
 */
public final class SignInConfiguration extends AbstractParcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SignInConfiguration> CREATOR = new SignInConfigurationCreator();

    public final String consumerPackageName;
    public final GoogleSignInOptions options;

    public SignInConfiguration(String consumerPackageName, GoogleSignInOptions options) {
        this.consumerPackageName = consumerPackageName;
        this.options = options;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is what finishField uses to close the object, so every field
        // must be written between these two calls.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 2, consumerPackageName, false);
        ParcelWriter.writeParcelable(parcel, 5, options, flags, false);
        ParcelWriter.finishField(parcel, start);
    }
}
