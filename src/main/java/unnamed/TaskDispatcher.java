/*
 * Lazily makes one dispatcher whose single-thread executor runs the given Runnables one at a time,
 * in the order they were given, off the caller's thread. getInstance is synchronized, so
 * concurrent first calls share one instance.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks one after another on a single background thread. */
final class TaskDispatcher {
    private static TaskDispatcher instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    static synchronized TaskDispatcher getInstance() {
        if (instance == null) {
            instance = new TaskDispatcher();
        }
        return instance;
    }

    void dispatch(Runnable runnable) {
        executor.execute(runnable);
    }
}
