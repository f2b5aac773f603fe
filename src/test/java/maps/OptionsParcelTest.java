/*
 * Checks that marker, circle and polyline options keep their fields after being written to an
 * Android Parcel and read back through each class's CREATOR. The generic helper roundTrip writes
 * one value, rewinds the parcel and builds the copy. The single test builds each options object,
 * sends it through the helper and compares the fields that come back. It runs under Robolectric,
 * so Parcel works off a device.
 */
package maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import app.wrapper.ObjectWrapper;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The options the map proxy sends come back whole through their creators' field ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OptionsParcelTest {
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so the parcel is rewound before
        // reading; reading from the end would find nothing.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // The copy is already built, so the parcel can go back to Android's pool.
        parcel.recycle();
        return copy;
    }

    @Test
    public void optionsSurviveTheirParcels() {
        LatLng a = new LatLng(22.3, 114.1);
        ObjectWrapper icon = ObjectWrapper.wrap("icon");
        MarkerOptions marker = roundTrip(new MarkerOptions().position(a).setTitle("bike").setIcon(new BitmapDescriptor(icon))
                .setAnchor(0.5F, 0.5F).setAlpha(0.4F), MarkerOptions.CREATOR);
        assertEquals(a, marker.getPosition());
        assertEquals("bike", marker.getTitle());
        // The icon travels as a binder, so the very same binder object, not an equal copy, must
        // come back.
        assertSame(icon.asBinder(), marker.getIcon().getDelegate().asBinder());
        assertEquals(0.5F, marker.getAnchorV(), 0);
        assertEquals(0.4F, marker.getAlpha(), 0);

        CircleOptions circle = roundTrip(new CircleOptions().setCenter(a).setRadius(40.0).setFillColor(7), CircleOptions.CREATOR);
        assertEquals(a, circle.getCenter());
        assertEquals(40.0, circle.getRadius(), 0);
        assertEquals(7, circle.getFillColor());

        PolylineOptions source = new PolylineOptions().width(18.0F).color(5).add(a);
        source.pattern = Arrays.asList(new Dash(50.0F), new Gap(20.0F));
        PolylineOptions line = roundTrip(source, PolylineOptions.CREATOR);
        assertEquals(Arrays.asList(a), line.getPoints());
        assertEquals(18.0F, line.getWidth(), 0);
        assertEquals(5, line.getColor());
        // Entry 1 of the pattern is the Gap, whose type must read back as 2.
        assertEquals(2, line.pattern.get(1).type);
        // startCap was never set on the source, so this checks that a default cap of type 0 comes
        // through.
        assertEquals(0, line.startCap.type);
    }
}
