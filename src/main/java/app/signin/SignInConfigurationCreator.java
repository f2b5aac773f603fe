/*
 * Rebuilds a SignInConfiguration from its tagged parcel form. The object header gives the end
 * position, and each field header is read and dispatched by its id until that end; the final
 * position is then checked.
 */
package app.signin;

import app.parcel.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

public final class SignInConfigurationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectHeader(parcel);
      String str = null;
      GoogleSignInOptions googleSignInOptions = null;
      // Field 2 holds the string and field 5 the options. Unknown ids are skipped, missing fields
      // stay null, and a repeated id keeps its last value.
      while (parcel.dataPosition() < end) {
        int header = ParcelReader.readHeader(parcel);
        switch (ParcelReader.getFieldId(header)) {
          case 2:
            str = ParcelReader.readString(parcel, header);
            break;
          case 5:
            googleSignInOptions = ParcelReader.readParcelable(parcel, header, GoogleSignInOptions.CREATOR);
            break;
          default:
            ParcelReader.skipUnknownField(parcel, header);
            break;
        }
      }
      ParcelReader.enforceEnd(parcel, end);
      return new SignInConfiguration(str, googleSignInOptions);
    }

    @Override
    public final Object[] newArray(int size) {
      // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
      return new SignInConfiguration[size];
    }
}
