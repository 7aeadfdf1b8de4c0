package unnamed;

/**
 * What a pipeline step is given: the request, the object that made it, and the lowest level of
 * the pipeline that may answer it.
 */
public class PipelineInput {

    private final PipelineRequest key;
    private final Object source;
    private final PipelineRequest.IoPair ioPair;

    public PipelineInput(PipelineRequest key, Object source, PipelineRequest.IoPair ioPair) {
        this.key = key;
        this.source = source;
        this.ioPair = ioPair;
    }

    public PipelineRequest getKey() {
        return key;
    }

    public Object getSource() {
        return source;
    }

    public PipelineRequest.IoPair getIoPair() {
        return ioPair;
    }
}
