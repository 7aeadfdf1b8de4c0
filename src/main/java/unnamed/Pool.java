package unnamed;

/**
 * A pool of bitmaps that can be used again.
 */
public interface Pool {
}
