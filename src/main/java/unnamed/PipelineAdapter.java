/*
 * Forwards cache hit and miss callbacks one-to-one to its sink.
 */
package unnamed;

/**
 * Passes a cache stage's hits and misses on to the statistics sink.
 */
public class PipelineAdapter {

    private final PipelineSink sink;

    public PipelineAdapter(PipelineSink sink) {
        this.sink = sink;
    }

    void onCacheHit() {
        sink.onHit();
    }

    void onCacheMiss() {
        sink.onMiss();
    }
}
