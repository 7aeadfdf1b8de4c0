/*
 * Connects the sink to the source first, then wraps the source and the adapted sink in a new
 * PipelineStage.
 */
package unnamed;

public class PipelineFactory {
  
  public static PipelineStage<PipelineKey, PipelineValue> createPipeline(
          PipelineSource<PipelineKey, PipelineValue> source,
          PipelineSink pipelineSink) {
    pipelineSink.connect(source);
    return new PipelineStage<>(source, new PipelineAdapter(pipelineSink));
  }
}
