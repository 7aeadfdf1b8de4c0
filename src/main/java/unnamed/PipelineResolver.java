/*
 * Builds the key through String.valueOf, so a request with a null Uri gets the key "null".
 */
package unnamed;

/**
 * Gives the cache key of a request: its source address, whoever asks.
 */
public class PipelineResolver {

    public PipelineKey resolve(PipelineRequest request, Object source) {
        return new PipelineKey(String.valueOf(request.getSourceUri()));
    }
}
