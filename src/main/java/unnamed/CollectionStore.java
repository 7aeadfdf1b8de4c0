/*
 * Collects typed messages and either sends them at once or buffers them in a SQLite table until a
 * size limit triggers a batched send. Each put method checks the per-type send-immediately flag.
 * Immediate data goes through PayloadProcessor and BatchSender right away. Other data is inserted
 * as JSON text into "_collection_data", and its encoded byte length is added to a running total
 * kept in preferences. When that total reaches 3000, flush(false) sends full batches of about 3000
 * bytes, clears the table and stores the leftover again. Inserts and flushes lock on the shared
 * singleton, so they run one at a time.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import co.ronash.pushe.Constants;

import java.util.Map;

public class CollectionStore {
    private Context context;
    /**
     * Single process-wide instance, created lazily by getInstance.
     */
    private static CollectionStore instance;

    private CollectionStore(Context context) {
        this.context = context;
    }

    /**
     * Double-checked creation under the class lock; only the first call creates the instance.
     */
    public static CollectionStore getInstance(Context context) {
        if (instance == null) {
            synchronized (CollectionStore.class) {
                if (instance == null) {
                    instance = new CollectionStore(context);
                }
            }
        }
        // Each call swaps in the caller's context, so later database and preference access uses
        // the most recent one.
        instance.context = context;
        return instance;
    }

    private void trimIfOversized() {
        synchronized (this) {
            // Running byte total of stored rows, reset to 0 by flush.
            long storedDataSize = PrefsManager.getInstance(context).getInt("_$_sch_total_size", 0);
            // Example: rows of 1800 and then 1300 bytes bring the total to 3100, which triggers a
            // flush.
            if (storedDataSize >= 3000L) {
                // false keeps the last partial batch in the table rather than sending it.
                flush(false);
            }
        }
    }

    // The stored per-type flag wins; without one, only two fixed types are sent at once
    private boolean isImmediate(String type) {
        boolean defaultValue = type.equals(Constants.a("\u0087D")) || type.equals(Constants.a("\u0087GD"));
        return PrefsManager.getInstance(this.context).getBoolean("$send_immediate_" + type, defaultValue);
    }

    private void sendArray(String type, JsonArrayWrapper messages) {
        JsonMap data = new JsonMap();
        // The processor sees the map before the type's messages are added, so it only fills in
        // shared payload fields.
        PayloadProcessor.instance.process(data);
        data.put(type, messages);
        new BatchSender(this.context).send(data);
    }

    private void sendObject(String type, JsonMap message) {
        JsonArrayWrapper messages = new JsonArrayWrapper();
        messages.add(message);
        sendArray(type, messages);
    }

    private void insertString(String type, String value) {
        synchronized (this) {
            long insertionId = 0;
            CollectionDb db = new CollectionDb(this.context);
            // A null or empty value stores nothing, but the size check still runs.
            if (value != null && !value.isEmpty()) {
                ContentValues row = new ContentValues();
                row.put("col_json", value);
                row.put("col_type", type);
                insertionId = db.database.insert("_collection_data", null, row);
                // The total counts encoded bytes rather than characters, and only for stored rows.
                if (insertionId != -1L) {
                    db.addToTotalSize(value.getBytes().length);
                }
            }
            // Runs inside the same lock; Java monitors are reentrant, so the nested synchronized
            // block does not deadlock.
            trimIfOversized();
        }
    }

    private void insertArray(String type, JsonArrayWrapper values) {
        synchronized (this) {
            CollectionDb db = new CollectionDb(this.context);
            // saveArray does the row inserts for each element; the size check follows just as for
            // single values.
            db.saveArray(values, type);
            trimIfOversized();
        }
    }

    private void insertObject(String type, JsonMap value) {
        synchronized (this) {
            long insertionId = 0;
            CollectionDb db = new CollectionDb(this.context);
            if (value != null) {
                // The map is stored as its JSON text, and its byte length is what gets counted.
                String entry = value.toJson().toString();
                ContentValues row = new ContentValues();
                row.put("col_json", entry);
                row.put("col_type", type);
                insertionId = db.database.insert("_collection_data", null, row);
                if (insertionId != -1L) {
                    db.addToTotalSize(entry.getBytes().length);
                }
            }
            trimIfOversized();
        }
    }

    public final void putString(String type, String data) {
        if (isImmediate(type)) {
            JsonMap message = new JsonMap();
            // On the immediate path the string is wrapped as {type: data}, so the sent array holds
            // that map rather than the bare string stored on the other path.
            message.put(type, data);
            sendObject(type, message);
            return;
        }
        // Stored strings go in raw; flush later reads them back through the ClassCastException
        // fallback.
        insertString(type, data);
    }

    public final void putObject(String type, JsonMap data) {
        if (isImmediate(type)) {
            sendObject(type, data);
        } else {
            insertObject(type, data);
        }
    }

    public final void putArray(String type, JsonArrayWrapper data) {
        if (isImmediate(type)) {
            sendArray(type, data);
        } else {
            insertArray(type, data);
        }
    }

    public final void setSendImmediate(String type, boolean value) {
        // Overrides the default for this type; later put calls read it on every call.
        PrefsManager.getInstance(this.context).putBoolean("$send_immediate_" + type, value);
    }

    // Sends stored data in batches of about 3000 bytes; the rest is sent or stored again
    public final void flush(boolean sendRemainder) {
        synchronized (this) {
            CollectionDb db = new CollectionDb(this.context);
            // All stored rows, grouped by type into arrays.
            Map<String, JsonArrayWrapper> messages = db.loadAll();
            BatchSender batchSender = new BatchSender(this.context);
            JsonMap batchMap = new JsonMap();
            long currentBatchSize = 0;
            for (String key : messages.keySet()) {
                // Each element is added to the current batch under its type key, so a batch can
                // mix several types.
                for (int i = 0; i < messages.get(key).size(); i++) {
                    if (!batchMap.containsKey(key)) {
                        batchMap.put(key, new JsonArrayWrapper());
                    }
                    // Elements are tried as maps first; any that are not maps are read as strings.
                    try {
                        JsonMap message = messages.get(key).getMap(i);
                        batchMap.getArray(key).add(message);

                        currentBatchSize += message.toJson().toString().getBytes().length;
                    } catch (ClassCastException ignored) {
                        String message = messages.get(key).getString(i);
                        batchMap.getArray(key).add(message);
                        currentBatchSize += message.getBytes().length;
                    }
                    // A batch is sent once it reaches the limit, so it can overshoot by up to one
                    // element. Example: three 1200-byte elements give 3600 and are sent together.
                    if (currentBatchSize >= 3000L) {
                        PayloadProcessor.instance.process(batchMap);
                        batchSender.send(batchMap);
                        batchMap = new JsonMap();
                        currentBatchSize = 0;
                    }
                }
            }
            // Every row is deleted, including the leftover that has not been sent yet. The
            // leftover lives only in batchMap until it is sent or saved again below.
            db.database.delete("_collection_data", null, null);
            db.database.execSQL("VACUUM");
            // The total is set to zero even when the leftover is stored again below.
            PrefsManager.getInstance(this.context).putInt("_$_sch_total_size", 0);
            // Only a non-empty leftover is sent.
            if (sendRemainder && currentBatchSize > 0L) {
                PayloadProcessor.instance.process(batchMap);
                batchSender.send(batchMap);
            }
            if (!sendRemainder) {
                // Without sending, the leftover batch is written back into the table under each
                // type.
                for (String key : batchMap.keySet()) {
                    db.saveArray(batchMap.getArray(key), key);
                }
            }
        }
    }
}
