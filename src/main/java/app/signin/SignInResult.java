package app.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SignInResult extends d5.a_2 {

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

  /**
   * Field ids 1, 2 and 3 must stay in step with SignInResultCreator. The value written under id 2
   * comes from getStatusCode(), so an override changes it.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int headerStart = d5.c_2.do__2(parcel);
    d5.c_2.final_(parcel, 1, versionCode);
    d5.c_2.final_(parcel, 2, getStatusCode());
    d5.c_2.try_(parcel, 3, extras, false);
    d5.c_2.if__2(parcel, headerStart);
  }
}
