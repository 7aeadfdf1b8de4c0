/*
 * A single callback that takes the value to free.
 */
package unnamed;

/**
 * Frees a value once no SharedReference holds it any more.
 */
public interface ReleaseHandler<T> {
    void release(T value);
}
