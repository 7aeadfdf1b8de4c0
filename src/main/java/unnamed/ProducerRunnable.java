/*
 * Runs loadInBackground between listener calls. A thrown Exception goes to the listener and then
 * to consumer.onFailure, and the run ends there. Otherwise buildParams feeds the success report,
 * the consumer gets the result, and disposeResult runs even if the consumer throws. Subclasses
 * supply only the loading, and optionally the params and the disposal.
 */
package unnamed;

import java.util.Map;

/**
 * A pipeline step run in the background: it tells the listener when it starts and ends, hands its
 * result or failure to the consumer, and then disposes of the result through disposeResult.
 */
abstract class ProducerRunnable<T> implements Runnable {

    private final ResultConsumer<T> consumer;
    private final ProducerListener listener;
    private final String name;
    private final String requestId;

    ProducerRunnable(ResultConsumer<T> consumer, ProducerListener listener, String name, String requestId) {
        this.consumer = consumer;
        this.listener = listener;
        this.name = name;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        listener.onProducerStart(requestId, name);
        T result;
        // Only Exception is caught; an Error from loadInBackground leaves the run with no finish
        // report and no consumer call.
        try {
            result = loadInBackground();
        } catch (Exception e) {
            // There is no result on failure, so no params are built and disposeResult is not
            // called.
            listener.onProducerFinishWithFailure(requestId, name, e);
            consumer.onFailure(e);
            return;
        }
        // Success is reported before the consumer sees the result, so a consumer that throws still
        // leaves a success in the listener.
        listener.onProducerFinishWithSuccess(requestId, name, buildParams(result));
        try {
            consumer.onNewResult(result);
        } finally {
            disposeResult(result);
        }
    }

    /**
     * Called once the consumer has had the result.
     */
    protected void disposeResult(T result) {
    }

    /**
     * By default there are no extra values, so the listener gets a null map unless a subclass
     * overrides this.
     */
    protected Map<String, String> buildParams(T result) {
        return null;
    }

    protected abstract T loadInBackground() throws Exception;
}
