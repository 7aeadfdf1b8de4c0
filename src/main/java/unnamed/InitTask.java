/*
 * Base for startup work, which is handed the application context.
 */
package unnamed;

import android.content.Context;

/** A step run when the app starts. */
public abstract class InitTask {
    public abstract void initialize(Context appContext);
}
