package unnamed;

import android.util.Pair;

public class PairConverter extends BasePipelineConverter<Pair<PipelineKey, PipelineRequest.IoPair>, PipelineOutput> {
  private final PipelineResolver resolver;
  
  public PairConverter(final PipelineResolver resolver, final PipelineConfig config) {
    super(config);
    this.resolver = resolver;
  }
  
  @Override
  protected Pair<PipelineKey, PipelineRequest.IoPair> convertInput(PipelineInput input) {
    return Pair.create(resolver.resolve(input.getKey(), input.getSource()), input.getIoPair());
  }
  
  @Override
  public PipelineOutput convertOutput(PipelineOutput output) {
    return PipelineOutput.copyOf(output);
  }
}
