/*
 * Schedules a one-off job and a periodic job through PusheJobCreator on the android-job library,
 * then looks each one up by the id that scheduleJob stores in PrefsManager under the job's tag.
 * The test finally cancels the one-off job by tag and checks that create() builds a ScheduledJob
 * for a known tag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PusheJobCreatorTest {
    @Test
    public void schedulesOneOffAndPeriodicJobsAndCancelsThem() {
        Application app = RuntimeEnvironment.getApplication();
        PusheJobCreator creator = new PusheJobCreator(app);

        TaskInfo once = new TaskInfo();
        once.periodMs = 0L;
        once.delayMs = 60000;
        once.windowMs = 30000;
        once.requiresNetwork = true;
        creator.scheduleJob(app, "once", once);
        // The stored id is the only link from a tag to its JobRequest; 0 is the default if nothing
        // was stored.
        int onceId = PrefsManager.getInstance(app).getInt("once", 0);
        JobRequest oneOff = JobManager.instance().getJobRequest(onceId);
        assertEquals("once", oneOff.getTag());
        assertFalse(oneOff.isPeriodic());
        // The expected window starts 1 ms after the 60000 ms delay and ends 30000 ms later: 60001
        // and 90001.
        assertEquals(60001, oneOff.getStartMs());
        assertEquals(90001, oneOff.getEndMs());
        assertEquals(JobRequest.NetworkType.CONNECTED, oneOff.requiredNetworkType());

        TaskInfo every = new TaskInfo();
        every.periodMs = 20 * 60000L;
        every.requiresCharging = true;
        creator.scheduleJob(app, "every", every);
        JobRequest periodic = JobManager.instance().getJobRequest(PrefsManager.getInstance(app).getInt("every", 0));
        assertTrue(periodic.isPeriodic());
        // The interval is checked as a range from 20 to 25 minutes, not as exactly the 20 minutes
        // asked for.
        assertTrue(periodic.getIntervalMs() >= 20 * 60000L && periodic.getIntervalMs() <= 25 * 60000L);
        assertTrue(periodic.requiresCharging());
        // requiresNetwork was left unset for this job, so no network type is demanded.
        assertEquals(JobRequest.NetworkType.ANY, periodic.requiredNetworkType());
        // Exactly one request exists under the tag after scheduling.
        assertTrue(JobManager.instance().getAllJobRequestsForTag("every").size() == 1);

        creator.cancelScheduled(app, "once");
        // Cancelling by tag removes the request, so the stored id no longer finds it.
        assertNull(JobManager.instance().getJobRequest(onceId));
        assertTrue(creator.create("every") instanceof ScheduledJob);
    }
}
