/*
 * Implementations schedule a job under a uuid with its TaskInfo and cancel it by the same uuid.
 */
package unnamed;

import android.content.Context;

/** Schedules and cancels background tasks, each known by its uuid. */
public interface TaskScheduler {
    void cancelScheduled(Context context, String uuid);

    void scheduleJob(Context context, String uuid, TaskInfo info);
}
