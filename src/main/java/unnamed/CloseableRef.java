/*
 * Pairs a per-handle closed flag with a counted SharedReference. The public constructor starts the
 * count, clone adds one through retain and returns a new handle on the same reference, and close
 * drops one through release. Every handle must be closed once, and later closes are ignored.
 */
package unnamed;

import java.io.Closeable;

/**
 * One handle on a shared byte buffer. Each clone is another handle; the buffer is released when
 * the last handle is closed.
 */
public class CloseableRef implements Closeable {

    private final SharedReference<byte[]> shared;
    private boolean closed;

    public CloseableRef(byte[] bytes, ReleaseHandler<byte[]> releaser) {
        this(new SharedReference<>(bytes, releaser));
    }

    private CloseableRef(SharedReference<byte[]> shared) {
        this.shared = shared;
    }

    /**
     * Null once closed.
     */
    public synchronized byte[] get() {
        return closed ? null : shared.get();
    }

    public synchronized boolean isValid() {
        return !closed;
    }

    @Override
    public synchronized CloseableRef clone() {
        shared.retain();
        return new CloseableRef(shared);
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        // Called outside the lock, so the release handler never runs while this handle's monitor
        // is held.
        shared.release();
    }
}
