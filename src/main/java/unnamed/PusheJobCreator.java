/*
 * Adapts the TaskScheduler interface onto the android-job library. The constructor initializes
 * JobManager, sets library options and registers this object as a JobCreator, so the library calls
 * create with a request's tag to get a ScheduledJob. scheduleJob builds a one-off or periodic
 * JobRequest from TaskInfo and stores the returned job id under the uuid in PrefsManager;
 * cancelScheduled reads that id back to cancel the job.
 */
package unnamed;

import android.content.Context;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

public class PusheJobCreator implements TaskScheduler, JobCreator {
    public PusheJobCreator(Context context) {
        JobManager.create(context);
        JobConfig.setLogcatEnabled(false);
        JobConfig.setForceAllowApi14(true);
        // The GCM job API is turned off, so the library schedules through its other backends.
        JobConfig.setApiEnabled(JobApi.GCM, false);
        JobManager.instance().addJobCreator(this);
    }

    @Override
    public Job create(String tag) {
        return new ScheduledJob(tag);
    }
    @Override
    public final void cancelScheduled(Context context, String uuid) {
        PrefsManager prefs = PrefsManager.getInstance(context);
        if (prefs.preferences.contains(uuid)) {
            int jobId = prefs.getInt(uuid, 0);
            // Only positive ids are cancelled; a stored 0 does nothing.
            if (jobId > 0) {
                JobManager.create(context).cancel(jobId);
            }
        }
    }

    @Override
    public final void scheduleJob(Context context, String uuid, TaskInfo info) {
        assert info.periodMs != null;
        JobRequest request;
        if (info.periodMs <= 0) {
            JobRequest.Builder builder = new JobRequest.Builder(uuid);
            applyConstraints(builder, info);
            // The one-off window opens 1 ms after delayMs and closes windowMs later; for example
            // delay 5000 and window 60000 give a window from 5001 to 65001 ms.
            long initialDelay = info.delayMs + 1;
            builder.setExecutionWindow(initialDelay, initialDelay + info.windowMs);
            request = builder.build();
        } else {
            long intervalMs = info.periodMs;
            // For example, a period of 60000 ms gives flex 15000, so the scheduled interval falls
            // between 60000 and just under 75000 ms.
            long flexMs = intervalMs / 4;
            // Random jitter of up to a quarter of the interval
            double random = Math.random();
            JobRequest.Builder builder = new JobRequest.Builder(uuid);
            applyConstraints(builder, info);
            builder.setPeriodic(intervalMs + (int) (flexMs * random));
            request = builder.build();
        }
        // The uuid serves as both request tag and preference key, so scheduling again with the
        // same uuid replaces the stored job id.
        int jobId = request.schedule();
        PrefsManager.getInstance(context).putInt(uuid, jobId);
    }

    /**
     * Charging and network requirements come from TaskInfo; without a network requirement any
     * network state is allowed.
     */
    private static void applyConstraints(JobRequest.Builder builder, TaskInfo info) {
        builder.setRequiresCharging(info.requiresCharging);
        builder.setRequiredNetworkType(info.requiresNetwork ?
                JobRequest.NetworkType.CONNECTED :
                JobRequest.NetworkType.ANY);
    }
}
