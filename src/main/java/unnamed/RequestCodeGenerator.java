/*
 * Starts at the low 24 bits of the current time in milliseconds, somewhere from 0 to 16777215, and
 * adds one on each call, atomically across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Request codes for PendingIntents, a new one on each call so that none replaces another. */
final class RequestCodeGenerator {
    private static final AtomicInteger next = new AtomicInteger((int) (System.currentTimeMillis() & 0xFFFFFF));

    private RequestCodeGenerator() {
    }

    static int generate() {
        return next.incrementAndGet();
    }
}
