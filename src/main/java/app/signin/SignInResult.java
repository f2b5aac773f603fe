/*
 * Carries a version, a status code and a Bundle, and writes them as tagged fields 1, 2 and 3
 * inside an object header; SignInResultCreator reads the same ids back.
 */
package app.signin;

import app.parcel.ParcelWriter;
import app.parcel.AbstractParcelable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SignInResult extends AbstractParcelable {

  public static final Parcelable.Creator<SignInResult> CREATOR =
      new SignInResultCreator();

  public final int versionCode;

  public int statusCode;

  public Bundle extras;

  public SignInResult(int versionCode, int statusCode, Bundle extras) {
    this.versionCode = versionCode;
    this.statusCode = statusCode;
    this.extras = extras;
  }

  public int getStatusCode() {
    return statusCode;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int headerStart = ParcelWriter.beginObjectHeader(parcel);
    ParcelWriter.writeInt(parcel, 1, versionCode);
    ParcelWriter.writeInt(parcel, 2, getStatusCode());
    ParcelWriter.writeBundle(parcel, 3, extras, false);
    // Closes the header begun at headerStart, so a reader knows where this object ends.
    ParcelWriter.finishField(parcel, headerStart);
  }
}
