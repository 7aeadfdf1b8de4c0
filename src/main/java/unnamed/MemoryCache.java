package unnamed;

/**
 * A cache of decoded images in memory.
 */
public interface MemoryCache {
}
