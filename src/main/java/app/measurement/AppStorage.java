package app.measurement;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The engine's database: events, user properties, conditional user properties and default event parameters of
 * each app, each row a parcel. Used on the worker thread only.
 */
public final class AppStorage extends AppComponentBase {
    public static final String EVENT = "event";
    public static final String USER_PROPERTY = "user_property";
    public static final String CONDITIONAL_PROPERTY = "conditional_property";
    public static final String DEFAULT_PARAMETERS = "default_parameters";

    public SQLiteOpenHelper database;

    public AppStorage(AppContext host) {
        super(host);
    }

    @Override
    public final boolean onInitialize() {
        database = new SQLiteOpenHelper(getContext(), "google_app_measurement.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE records (kind TEXT NOT NULL, app_id TEXT NOT NULL, name TEXT, origin TEXT, data BLOB)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return false;
    }

    /** Stores a record; a replacing record takes the place of the app's record of that kind and name. */
    public final void insert(String kind, String appId, String name, String origin, Parcelable value, boolean replace) {
        assertOnWorkerThread();
        SQLiteDatabase db = database.getWritableDatabase();
        if (replace) {
            delete(kind, appId, name);
        }
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        ContentValues row = new ContentValues();
        row.put("kind", kind);
        row.put("app_id", appId);
        row.put("name", name);
        row.put("origin", origin);
        row.put("data", parcel.marshall());
        parcel.recycle();
        db.insertOrThrow("records", null, row);
    }

    public final <T> List<T> query(String kind, String appId, Parcelable.Creator<T> creator) {
        return query(kind, appId, null, null, creator);
    }

    /** The app's user properties, only those of the name and of the origin where these are given. */
    public final List<UserPropertyValue> query(String appId, String name, String origin) {
        return query(USER_PROPERTY, appId, name, origin, UserPropertyValue.CREATOR);
    }

    /** The app's conditional user properties, only those of the origin and of the name where these are given. */
    public final List<Route> queryValues(String appId, String origin, String name) {
        return query(CONDITIONAL_PROPERTY, appId, name, origin, Route.CREATOR);
    }

    /** The app's records of the kind in the order stored; an empty name or origin matches all. */
    public final <T> List<T> query(String kind, String appId, String name, String origin, Parcelable.Creator<T> creator) {
        assertOnWorkerThread();
        StringBuilder selection = new StringBuilder("kind = ? AND app_id = ?");
        List<String> args = new ArrayList<>(Arrays.asList(kind, appId));
        if (!TextUtils.isEmpty(name)) {
            selection.append(" AND name = ?");
            args.add(name);
        }
        if (!TextUtils.isEmpty(origin)) {
            selection.append(" AND origin = ?");
            args.add(origin);
        }
        List<T> result = new ArrayList<>();
        try (Cursor cursor = database.getReadableDatabase().query("records", new String[] {"data"},
                selection.toString(), args.toArray(new String[0]), null, null, "rowid")) {
            while (cursor.moveToNext()) {
                byte[] data = cursor.getBlob(0);
                Parcel parcel = Parcel.obtain();
                parcel.unmarshall(data, 0, data.length);
                parcel.setDataPosition(0);
                result.add(creator.createFromParcel(parcel));
                parcel.recycle();
            }
        }
        return result;
    }

    public final void delete(String kind, String appId, String name) {
        assertOnWorkerThread();
        database.getWritableDatabase().delete("records", "kind = ? AND app_id = ? AND name = ?", new String[] {kind, appId, name});
    }

    /** Deletes the app's oldest count records of the kind. */
    public final void deleteFirst(String kind, String appId, int count) {
        assertOnWorkerThread();
        database.getWritableDatabase().delete("records", "rowid IN (SELECT rowid FROM records WHERE kind = ? AND app_id = ? ORDER BY rowid LIMIT ?)",
                new String[] {kind, appId, String.valueOf(count)});
    }

    public final void deleteApp(String appId) {
        assertOnWorkerThread();
        database.getWritableDatabase().delete("records", "app_id = ?", new String[] {appId});
    }
}
