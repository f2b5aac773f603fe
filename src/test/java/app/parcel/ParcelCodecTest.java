/*
 * Tests parcel round trips of feature, status and connection result objects, and how the reader
 * handles hand-built object headers. roundTrip writes a value, rewinds, reads it back with the
 * creator, and recycles the parcel even if reading throws. The second test writes fields directly
 * with ParcelWriter to show that unknown field ids are skipped. It also shows that a field longer
 * than its object's declared size is rejected.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ConnectionResult;
import app.core.Feature;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParcelCodecTest {
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Writing leaves the position at the end of the data, so it has to be reset before
            // reading.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void featureAndStatusComeBackEqual() {
        Feature feature = new Feature("location", 0, 7);
        assertEquals(feature, roundTrip(feature, Feature.CREATOR));
        // toString shows the name and the third constructor argument as the version.
        assertEquals("Feature{name=location, version=7}", feature.toString());
        Status status = new Status(8, "lost");
        Status read = roundTrip(status, Status.CREATOR);
        assertEquals(status, read);
        assertEquals(8, read.getStatusCode());
        assertEquals("lost", read.getStatusMessage());
        ConnectionResult result = roundTrip(new ConnectionResult(2), ConnectionResult.CREATOR);
        assertEquals(2, result.getErrorCode());
        // A result built from an error code alone reads back without a resolution.
        assertNull(result.getResolution());
    }

    @Test
    public void unknownFieldsAreSkippedAndOverrunsRejected() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns the start position that finishField needs in order to fill in
        // the object's size.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, "a", false);
        // Feature does not read field 9, so the reader skips its bytes and still reaches field 3.
        ParcelWriter.writeByteArrayArray(parcel, 9, new byte[][]{{1, 2}, {3}}, false);
        ParcelWriter.writeLong(parcel, 3, 5L);
        ParcelWriter.finishField(parcel, start);
        parcel.setDataPosition(0);
        // Field 1 becomes the name and field 3 the third constructor argument; the middle one
        // comes back as 0.
        assertEquals(new Feature("a", 0, 5), Feature.CREATOR.createFromParcel(parcel));
        parcel.recycle();

        // The object header claims 4 bytes, but its one field runs on for 12.
        Parcel overrun = Parcel.obtain();
        overrun.writeInt(20293 | (4 << 16));
        // The field header carries id 3 and a length of 8. Together with the 8-byte long that
        // follows, it spans 12 bytes, past the 4 bytes the object allows.
        overrun.writeInt((8 << 16) | 3);
        overrun.writeLong(1L);
        overrun.setDataPosition(0);
        assertThrows(ParcelReader.ParseException.class, () -> Feature.CREATOR.createFromParcel(overrun));
        overrun.recycle();
    }
}
