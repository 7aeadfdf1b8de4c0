/*
 * A subclass decides how inputs map to keys and how a stored output is copied. deliver keeps the
 * latest output per key, and get looks it up and copies it. Both are synchronized on the
 * converter, so calls from different threads are serialized.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Shares results among requests: inputs that convert to the same key share the result delivered
 * for that key, and each caller gets its own copy of it.
 */
public abstract class BasePipelineConverter<K, T> {

    final PipelineConfig config;
    private final Map<K, T> results = new HashMap<>();

    protected BasePipelineConverter(PipelineConfig config) {
        this.config = config;
    }

    protected abstract K convertInput(PipelineInput input);

    public abstract T convertOutput(T output);

    public synchronized void deliver(PipelineInput input, T output) {
        // A later delivery for the same key replaces the earlier one. Delivering null makes get
        // return null, as if nothing had been delivered. Keys rely on equals and hashCode.
        results.put(convertInput(input), output);
    }

    /**
     * A copy of the result shared by this input's key, or null if none was delivered.
     */
    public synchronized T get(PipelineInput input) {
        T output = results.get(convertInput(input));
        // convertOutput runs inside the lock on every get.
        return output == null ? null : convertOutput(output);
    }
}
