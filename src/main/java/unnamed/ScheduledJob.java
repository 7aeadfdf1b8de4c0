/*
 * An android-job Job that logs its tag and the job id when run and always returns SUCCESS, the
 * library's result for a finished job.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;

/** The android-job job of one scheduled task; its tag is the task's uuid. */
final class ScheduledJob extends Job {
    private final String tag;

    ScheduledJob(String tag) {
        this.tag = tag;
    }

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        Log.d("ScheduledJob", "ran " + tag + " (job " + params.getId() + ")");
        return Result.SUCCESS;
    }
}
