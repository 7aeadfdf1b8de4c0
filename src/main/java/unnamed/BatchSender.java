package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Sends a batch of collected data upstream. The push service that carries it is outside the app,
 * so the batch is handed to the log as its JSON text.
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
