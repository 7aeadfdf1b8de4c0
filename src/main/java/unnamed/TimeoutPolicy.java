/*
 * Job that reports JobTypes.STANDARD for any context and options, and holds an enabled flag, a
 * timestamp and a two-minute timeout.
 */
package unnamed;

import android.content.Context;

@TaskMarker
@TaskOption
public final class TimeoutPolicy extends Job {
    private boolean enabled = true;
    private long lastTimestamp = 0L;
    private long timeoutMillis = 120000L;

    @Override
    public final int getJobType(Context context, JsonMap options) {
        return JobTypes.STANDARD;
    }
}
