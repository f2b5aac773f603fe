/*
 * Writes a DataHolder to a Parcel and reads it back through CREATOR, then checks that columns,
 * status code, version code and metadata survive. Separately, it checks the rowCount left by w()
 * on a holder built over real CursorWindow rows.
 */
package data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import com.google.android.gms.common.data.DataHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataHolderCreatorTest {

    // Robolectric's Parcel can't carry a native CursorWindow's rows, so the parcelled holder has no
    // windows; the row count is checked on a holder with a filled window.
    @Test
    public void parcelledHolderKeepsColumnsStatusAndMetadata() {
        Bundle metadata = new Bundle();
        metadata.putString("next_page", "2");
        // The holder gets version 1, status 4 and a metadata bundle with one key, so each of these
        // can be checked on the copy.
        DataHolder original = new DataHolder(1, new String[] {"id", "name"}, new CursorWindow[0], 4, metadata);
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        // The read has to start from the beginning, so the position is reset after writing;
        // otherwise CREATOR would read past the written data.
        parcel.setDataPosition(0);
        DataHolder copy = (DataHolder) DataHolder.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertArrayEquals(new String[] {"id", "name"}, copy.columns);
        assertEquals(0, copy.windows.length);
        assertEquals(0, copy.rowCount);
        assertEquals(4, copy.statusCode);
        assertEquals(1, copy.versionCode);
        assertEquals("2", copy.metadata.getString("next_page"));

        CursorWindow window = new CursorWindow("rows");
        window.setNumColumns(2);
        window.allocRow();
        window.allocRow();
        // The same two-row window is passed twice, so the expected count is 2 rows × 2 windows =
        // 4.
        DataHolder filled = new DataHolder(1, copy.columns, new CursorWindow[] {window, window}, 0, null);
        filled.w();
        assertEquals(4, filled.rowCount);
        window.close();
    }
}
