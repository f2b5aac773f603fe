package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

public final class SignInConfigurationCreator implements Parcelable.Creator {

    /**
     * Only ids 2 and 5 are read; any other id goes to package_. A missing field leaves its value
     * null.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
      int end = d5.b_2.private_(parcel);
      String str = null;
      GoogleSignInOptions googleSignInOptions = null;
      while (parcel.dataPosition() < end) {
        int header = d5.b_2.public_(parcel);
        switch (d5.b_2.class_(header)) {
          case 2:
            str = d5.b_2.case_(parcel, header);
            break;
          case 5:
            googleSignInOptions = d5.b_2.try_(parcel, header, GoogleSignInOptions.CREATOR);
            break;
          default:
            d5.b_2.package_(parcel, header);
            break;
        }
      }
      d5.b_2.catch_(parcel, end);
      return new SignInConfiguration(str, googleSignInOptions);
    }

    @Override
    public final Object[] newArray(int size) {
      return new SignInConfiguration[size];
    }
}
