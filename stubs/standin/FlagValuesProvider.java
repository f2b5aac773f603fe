package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for two Play-services content providers that hold flag values: the Phenotype flag provider
 * (content://com.google.android.gms.phenotype/<package>) and Gservices (content://com.google.android.gsf.gservices).
 * A test or run registers it with Robolectric's content resolver under either authority and puts rows in it;
 * a query answers the rows of key and value put under that URI (only the keys asked for, when selection
 * arguments name keys), and a put notifies the URI's observers.
 */
public final class FlagValuesProvider extends ContentProvider {
    private final Map<Uri, Map<String, String>> rows = new LinkedHashMap<>();

    public synchronized void put(Uri uri, String key, String value) {
        Map<String, String> values = rows.get(uri);
        if (values == null) {
            values = new LinkedHashMap<>();
            rows.put(uri, values);
        }
        values.put(key, value);
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"key", "value"});
        Map<String, String> values = rows.get(uri);
        if (values != null) {
            List<String> asked = selectionArgs == null ? null : Arrays.asList(selectionArgs);
            for (Map.Entry<String, String> row : values.entrySet()) {
                if (asked == null || asked.contains(row.getKey())) {
                    cursor.addRow(new Object[] {row.getKey(), row.getValue()});
                }
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
