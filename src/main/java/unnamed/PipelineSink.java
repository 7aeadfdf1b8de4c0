/*
 * Counts a memory cache's hits and misses; both counters change under the object's lock, so calls
 * from several threads are each counted once.
 */
package unnamed;

/**
 * Keeps the statistics of the memory cache connected to it: its hits and misses.
 */
public class PipelineSink {

    PipelineSource<PipelineKey, PipelineValue> source;
    int hitCount;
    int missCount;

    public void connect(PipelineSource<PipelineKey, PipelineValue> source) {
        this.source = source;
    }

    synchronized void onHit() {
        hitCount++;
    }

    synchronized void onMiss() {
        missCount++;
    }
}
