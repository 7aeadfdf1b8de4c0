/*
 * Stores values in CollectionStore, then reads back three things: what BatchSender logged as sent,
 * the row count of the "_collection_data" table, and the pending size kept in PrefsManager. Keys
 * marked send-immediate go out at once. Other values stay as rows until their total size reaches
 * the threshold, or until flush(true) sends the rest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CollectionStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private List<JSONObject> sent() throws Exception {
        List<JSONObject> batches = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(BatchSender.TAG)) {
            // Each log message holds a prefix, a space, then the batch JSON; everything after the
            // first space is parsed.
            batches.add(new JSONObject(item.msg.substring(item.msg.indexOf(' ') + 1)));
        }
        return batches;
    }

    private long rows() {
        // Opens a fresh CollectionDb just to count rows.
        return DatabaseUtils.queryNumEntries(new CollectionDb(app).database, "_collection_data");
    }

    private static JsonMap message(int size) {
        JsonMap map = new JsonMap();
        // A string of size 'x' characters: the zero chars of a new array are replaced.
        map.put("v", new String(new char[size]).replace('\0', 'x'));
        return map;
    }

    @Test
    public void storesSendsImmediateAndFlushesInBatches() throws Exception {
        CollectionStore store = CollectionStore.getInstance(app);
        store.setSendImmediate("now", true);
        store.putString("now", "hello");
        // The batch maps the key to an array of objects holding the same key:
        // {"now":[{"now":"hello"}]}.
        assertEquals("hello", sent().get(0).getJSONArray("now").getJSONObject(0).getString("now"));

        store.putString("t", "first");
        // "t" is not marked immediate, so "first" stays as a row and nothing more is sent.
        assertEquals(1, rows());
        assertEquals(1, sent().size());

        // 5 + ~2000 + ~2000 bytes reach 3000: those three go as one batch, "tail" is kept.
        JsonArrayWrapper array = new JsonArrayWrapper();
        // The elements are stored in order after "first", so the size check sees "first" before
        // the long messages.
        array.add(message(2000));
        array.add(message(2000));
        array.add("tail");
        store.putArray("t", array);
        assertEquals(2, sent().size());
        // The batch holds "first" and the two long messages.
        assertEquals(3, sent().get(1).getJSONArray("t").length());
        assertEquals(1, rows());
        // Only "tail" remains pending, and its 4 characters are the stored total.
        assertEquals(4, PrefsManager.getInstance(app).getInt("_$_sch_total_size", 0));

        store.flush(true);
        assertEquals("tail", sent().get(2).getJSONArray("t").getString(0));
        assertEquals(0, rows());
        // After the flush the total is written back as 0; the default of -1 shows a value was
        // written.
        assertEquals(0, PrefsManager.getInstance(app).getInt("_$_sch_total_size", -1));
    }
}
