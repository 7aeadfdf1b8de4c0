/*
 * Holds the Uri of one image request; PipelineResolver turns it into the cache key.
 */
package unnamed;

import android.net.Uri;

/**
 * A request for the image at a source address.
 */
public class PipelineRequest {

    private final Uri sourceUri;

    public PipelineRequest(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }
}
