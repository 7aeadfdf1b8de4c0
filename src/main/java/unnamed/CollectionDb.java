/*
 * Stores collected values as rows of text tagged with a type, keeps a running byte count in
 * PrefsManager, and reads everything back grouped by type. saveArray writes one row per entry and
 * adds its size to the count. loadAll returns the rows and turns stored JSON objects back into
 * maps. One static open helper per application context backs every instance.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** The _collection_data table of collected data waiting to be sent, and its total byte size. */
final class CollectionDb {
    /**
     * Shared by all instances, and replaced when a different application context object arrives.
     */
    private static Helper helper;

    private final Context context;
    final SQLiteDatabase database;

    CollectionDb(Context context) {
        this.context = context;
        this.database = helper(context.getApplicationContext()).getWritableDatabase();
    }

    private static synchronized Helper helper(Context appContext) {
        // The contexts are compared by reference, so an equal but distinct context object still
        // builds a new helper.
        if (helper == null || helper.appContext != appContext) {
            helper = new Helper(appContext);
        }
        return helper;
    }

    void addToTotalSize(int bytes) {
        PrefsManager prefs = PrefsManager.getInstance(context);
        // A read-modify-write on the preference; an absent value counts as 0, so a first 120-byte
        // entry stores 120.
        prefs.putInt("_$_sch_total_size", prefs.getInt("_$_sch_total_size", 0) + bytes);
    }

    /** One row per entry: maps as JSON text, strings as they are; their sizes join the total. */
    void saveArray(JsonArrayWrapper values, String type) {
        for (Object value : values) {
            // Maps are stored as JSON object text and anything else goes through String.valueOf,
            // so a null entry is stored as the text null.
            String entry = value instanceof JsonMap ? ((JsonMap) value).toJson().toString() : String.valueOf(value);
            database.execSQL("INSERT INTO _collection_data (col_json, col_type) VALUES (?, ?)",
                    new Object[]{entry, type});
            // The size counts bytes in the platform default charset, not characters.
            addToTotalSize(entry.getBytes().length);
        }
    }

    /** Every row grouped by type, in insertion order; JSON objects come back as maps. */
    Map<String, JsonArrayWrapper> loadAll() {
        // LinkedHashMap keeps the types in the order in which their first row appears.
        Map<String, JsonArrayWrapper> byType = new LinkedHashMap<>();
        try (Cursor cursor = database.rawQuery(
                "SELECT col_json, col_type FROM _collection_data ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                String entry = cursor.getString(0);
                JsonArrayWrapper list = byType.get(cursor.getString(1));
                if (list == null) {
                    list = new JsonArrayWrapper();
                    byType.put(cursor.getString(1), list);
                }
                Object value = entry;
                // Only text that starts with a brace is parsed; array text and plain strings come
                // back unchanged.
                if (entry.startsWith("{")) {
                    try {
                        // The top level becomes a JsonMap, while nested objects become DataMap
                        // through JsonMap.fromJsonValue.
                        value = JsonMap.fromJson(new JSONObject(entry), new JsonMap());
                    } catch (JSONException e) {
                        // not an object: kept as the string it was stored as
                    }
                }
                list.add(value);
            }
        }
        return byType;
    }

    private static final class Helper extends SQLiteOpenHelper {
        final Context appContext;

        Helper(Context appContext) {
            // Database file collection.db at schema version 1; onCreate runs only when the file
            // does not exist yet.
            super(appContext, "collection.db", null, 1);
            this.appContext = appContext;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE _collection_data (col_json TEXT, col_type TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
