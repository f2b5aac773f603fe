package jalribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Parcel;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemTest {

    /**
     * Every item shares its file, URI, MIME type, name and the 7 and 1234 arguments, so tests vary
     * only the preview URI and size.
     */
    private static Item item(String preview, long size) {
        return new Item(new File("/tmp/a.jpg"), Uri.parse("file:///tmp/a.jpg"), Uri.parse(preview),
                "image/jpeg", "a.jpg", 7, size, 1234);
    }

    @Test
    public void parcelsAndComparesByItsFields() {
        Item original = item("content://p/1", 99);
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Item copy = Item.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(original, copy);
        assertEquals(original.hashCode(), copy.hashCode());
        assertEquals(Uri.parse("file:///tmp/a.jpg"), copy.getUri());
        assertEquals(Uri.parse("content://p/1"), copy.getPreviewUri());
        assertNotEquals(original, item("content://p/1", 100));
        assertEquals(0, original.compareTo(item("content://p/1", 100)));
        assertTrue(original.compareTo(item("content://p/2", 99)) < 0);
    }

    @Test
    public void registryHandsOutCodesInItsRangeAndStartsOverWhenFull() {
        ItemRegistry registry = new ItemRegistry();
        assertEquals(1600, registry.add());
        // A freshly added code maps to Item.empty() until put replaces it.
        assertEquals(Item.empty(), registry.get(1600));
        // With 1600 already taken, this loop fills 1601 to 1649, fifty codes in all.
        for (int i = 1601; i < 1650; i++) {
            assertEquals(i, registry.add());
        }
        registry.remove(1610);
        // The freed 1610 is the only free code, so add returns it instead of any other number.
        assertEquals(1610, registry.add());
        Item picked = item("content://p/3", 5);
        registry.put(1620, picked);
        assertEquals(picked, registry.get(1620));
        // Every code from 1600 to 1649 is now taken, so add clears the registry, logs once and
        // restarts at 1600. The clearing is why the item put at 1620 is gone afterward.
        assertEquals(1600, registry.add());
        assertEquals(null, registry.get(1620));
        assertEquals("No slot free. Clearing registry.", ShadowLog.getLogsForTag("Jalribex").get(0).msg);
    }
}
