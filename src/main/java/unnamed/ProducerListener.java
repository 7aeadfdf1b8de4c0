/*
 * ProducerRunnable calls onProducerStart, then one of the two finish methods, each keyed by
 * request id and step name; extraMap may be null.
 */
package unnamed;

import java.util.Map;

/**
 * Told when a pipeline step starts and how it ends, with the step's extra values on success.
 */
public interface ProducerListener {

    void onProducerStart(String requestId, String producerName);

    void onProducerFinishWithSuccess(String requestId, String producerName, Map<String, String> extraMap);

    void onProducerFinishWithFailure(String requestId, String producerName, Throwable error);
}
