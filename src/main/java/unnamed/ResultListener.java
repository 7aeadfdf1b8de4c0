/*
 * Three callbacks, each given the task whose result came by that route.
 */
package unnamed;

/** Told how a task's result came: from the web, from the fallback, or not at all. */
public interface ResultListener {
    void onWebResult(ResultTask task);

    void onFallback(ResultTask task);

    void onFallbackFailed(ResultTask task);
}
