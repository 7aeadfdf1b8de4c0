/*
 * Immutable bundle handed to pipeline steps; all three values are fixed at construction and only
 * read afterwards.
 */
package unnamed;

import com.facebook.imagepipeline.request.ImageRequest;

/**
 * What a pipeline step is given: the request, the object that made it, and the lowest level of
 * the pipeline that may answer it.
 */
public class PipelineInput {

    /**
     * The request being served, as returned by getKey.
     */
    private final PipelineRequest key;
    private final Object source;
    private final ImageRequest.RequestLevel requestLevel;

    public PipelineInput(PipelineRequest key, Object source, ImageRequest.RequestLevel requestLevel) {
        this.key = key;
        this.source = source;
        this.requestLevel = requestLevel;
    }

    public PipelineRequest getKey() {
        return key;
    }

    public Object getSource() {
        return source;
    }

    public ImageRequest.RequestLevel getRequestLevel() {
        return requestLevel;
    }
}
