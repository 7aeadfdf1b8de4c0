/*
 * Reads a PipelineSource through get and reports each lookup to the adapter: a non-null value
 * counts as a hit, null as a miss. put writes straight through with no report.
 */
package unnamed;

/**
 * A memory cache whose lookups are reported, as hits or misses, to an adapter.
 */
public class PipelineStage<K, V> {

    private final PipelineSource<K, V> source;
    private final PipelineAdapter adapter;

    public PipelineStage(PipelineSource<K, V> source, PipelineAdapter adapter) {
        this.source = source;
        this.adapter = adapter;
    }

    public V get(K key) {
        V value = source.get(key);
        if (value != null) {
            adapter.onCacheHit();
        } else {
            adapter.onCacheMiss();
        }
        return value;
    }

    public void put(K key, V value) {
        source.put(key, value);
    }
}
