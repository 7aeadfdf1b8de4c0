/*
 * Checks that getInstance always returns the one shared NoopListener, and that onEvent takes any
 * Event without throwing.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class NoopListenerTest {
    @Test
    public void oneSharedListenerIgnoresEvents() {
        NoopListener listener = NoopListener.getInstance();
        listener.onEvent(new Event() {
        });
        assertSame(listener, NoopListener.getInstance());
    }
}
