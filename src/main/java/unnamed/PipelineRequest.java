package unnamed;

import android.net.Uri;

/**
 * A request for the image at a source address.
 */
public class PipelineRequest {

    /**
     * The levels of the pipeline, from fetching the whole image down to the decoded-image cache.
     */
    public enum IoPair {
        FULL_FETCH, DISK_CACHE, ENCODED_MEMORY_CACHE, BITMAP_MEMORY_CACHE
    }

    private final Uri sourceUri;

    public PipelineRequest(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }
}
