package unnamed;

/**
 * An image held in a memory cache of the pipeline.
 */
public class PipelineValue {
}
