/*
 * Stand-in for the push service's upload, which is outside the app: send hands the batch of
 * collected data to the log as its JSON text.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Sends a batch of collected data upstream.
 */
final class BatchSender {
    static final String TAG = "BatchSender";

    private final Context context;

    BatchSender(Context context) {
        this.context = context;
    }

    void send(JsonMap data) {
        Log.i(TAG, context.getPackageName() + " " + data.toJson());
    }
}
