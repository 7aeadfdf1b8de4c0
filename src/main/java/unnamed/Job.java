/*
 * Base for push tasks that report their job type per context and options.
 */
package unnamed;

import android.content.Context;

/** A push task; its job type says how it is run. */
public abstract class Job {
    public abstract int getJobType(Context context, JsonMap options);
}
