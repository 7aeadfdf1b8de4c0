/*
 * Each output holds one CloseableRef. getBytes and close act only on that ref, and copyOf gives a
 * new output a clone of the ref instead of sharing it, so each copy is closed on its own.
 */
package unnamed;

import java.io.Closeable;

/**
 * Encoded image bytes held through a shared buffer; every output, copies included, is closed.
 */
public class PipelineOutput implements Closeable {

    private final CloseableRef ref;

    public PipelineOutput(CloseableRef ref) {
        this.ref = ref;
    }

    /**
     * Null once closed.
     */
    public byte[] getBytes() {
        return ref.get();
    }

    @Override
    public void close() {
        ref.close();
    }

    /**
     * Another output over the same bytes, or null for a null or closed output.
     */
    public static PipelineOutput copyOf(PipelineOutput output) {
        return output == null || !output.ref.isValid() ? null : new PipelineOutput(output.ref.clone());
    }

    /**
     * Lets callers close an output that may be null without a check of their own.
     */
    public static void closeSafely(PipelineOutput output) {
        if (output != null) {
            output.close();
        }
    }
}
