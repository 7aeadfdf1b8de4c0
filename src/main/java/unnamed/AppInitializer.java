/*
 * run only constructs the job creator class from the stored context and keeps no reference to it;
 * any setup comes from that constructor.
 */
package unnamed;

import android.content.Context;

/** Sets up the push pieces for the app: the job scheduler that runs their tasks. */
final class AppInitializer {
    private final Context appContext;

    AppInitializer(Context appContext) {
        this.appContext = appContext;
    }

    void run() {
        new PusheJobCreator(appContext);
    }
}
