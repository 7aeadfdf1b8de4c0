/*
 * Init task that builds an AppInitializer from the given application context and runs it each time
 * initialize is called.
 */
package unnamed;

import android.content.Context;

final class ContextInitTask extends InitTask {

    final InitializerHost parent;

    ContextInitTask(InitializerHost initializerHost) {
        this.parent = initializerHost;
    }

    @Override
    public final void initialize(Context appContext) {
        new AppInitializer(appContext).run();
    }

}
