/*
 * Callbacks for the start, progress, result with an id, and error of an operation producing a T.
 */
package unnamed;

public interface ProgressListener<T> {
    void onStart();
    void onProgress(float progress);
    void onResult(T resultValue, int resultId);
    void onError(Throwable error);
}
