/*
 * Passes straight through to TraceCompat; each beginSection must be closed by an endSection on the
 * same thread.
 */
package unnamed;

import androidx.core.os.TraceCompat;

/**
 * Sections of the system trace, where tracing is on.
 */
final class TraceHelper {

    private TraceHelper() {
    }

    static boolean isTracing() {
        return TraceCompat.isEnabled();
    }

    static void beginSection(String name) {
        TraceCompat.beginSection(name);
    }

    static void endSection() {
        TraceCompat.endSection();
    }
}
