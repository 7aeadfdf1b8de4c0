package unnamed;

/**
 * Settings shared by the steps of the image pipeline; the steps written so far read none.
 */
public class PipelineConfig {
}
