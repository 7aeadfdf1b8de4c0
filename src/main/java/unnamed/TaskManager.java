/*
 * Builds explicit intents to a task class in this app's package. The class name also goes in the
 * "task" extra, and the params go in "params" as a JSON string.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** Makes the intents that run a push task, naming its class and carrying its parameters. */
public final class TaskManager {
    static final String EXTRA_TASK = "task";
    static final String EXTRA_PARAMS = "params";

    private final Context context;

    private TaskManager(Context context) {
        this.context = context;
    }

    public static TaskManager forContext(Context context) {
        // Holding the application context, which outlives activities, means a manager can be kept.
        return new TaskManager(context.getApplicationContext());
    }

    public Intent create(Class<?> task, JsonMap params) {
        return new Intent()
                .setClassName(context, task.getName())
                .putExtra(EXTRA_TASK, task.getName())
                .putExtra(EXTRA_PARAMS, params.toJson().toString());
    }
}
