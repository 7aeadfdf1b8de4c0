/*
 * A step's output goes to onNewResult and its error to onFailure; ProducerRunnable calls one of
 * them per run.
 */
package unnamed;

/**
 * The next step of the pipeline: takes a step's result, or its failure.
 */
public interface ResultConsumer<T> {

    void onNewResult(T result);

    void onFailure(Throwable error);
}
