/*
 * Wraps an address string as a map key whose equality, hash and printed form are those of the
 * string, so equal strings always find the same cache entry.
 */
package unnamed;

/**
 * The cache key of an image: its source address.
 */
public class PipelineKey {

    private final String source;

    public PipelineKey(String source) {
        this.source = source;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PipelineKey && source.equals(((PipelineKey) o).source);
    }

    @Override
    public int hashCode() {
        return source.hashCode();
    }

    @Override
    public String toString() {
        return source;
    }
}
