/*
 * Executor that hands each runnable to the shared TaskDispatcher.
 */
package unnamed;

import java.util.concurrent.Executor;

final class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) {
        TaskDispatcher.getInstance().dispatch(runnable);
    }
}
