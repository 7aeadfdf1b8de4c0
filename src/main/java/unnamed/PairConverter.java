/*
 * Converts pipeline input into a pair of a resolved key and the request level, and passes outputs
 * through PipelineOutput.copyOf.
 */
package unnamed;

import android.util.Pair;

import com.facebook.imagepipeline.request.ImageRequest;

public class PairConverter extends BasePipelineConverter<Pair<PipelineKey, ImageRequest.RequestLevel>, PipelineOutput> {
  private final PipelineResolver resolver;
  
  public PairConverter(final PipelineResolver resolver, final PipelineConfig config) {
    super(config);
    this.resolver = resolver;
  }
  
  @Override
  protected Pair<PipelineKey, ImageRequest.RequestLevel> convertInput(PipelineInput input) {
    // Key and source go to the resolver together, while the request level passes through
    // unchanged.
    return Pair.create(resolver.resolve(input.getKey(), input.getSource()), input.getRequestLevel());
  }
  
  @Override
  public PipelineOutput convertOutput(PipelineOutput output) {
    return PipelineOutput.copyOf(output);
  }
}
