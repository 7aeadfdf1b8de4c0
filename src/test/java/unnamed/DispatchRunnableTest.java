/*
 * Runs DispatchRunnable three times with different pairs of boolean flags and records, in order,
 * which ResultListener callback each run makes. Each callback also checks that it receives the
 * same task that was handed to the constructor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DispatchRunnableTest {
    @Test
    public void callsTheCallbackThatFitsTheResult() {
        StringBuilder calls = new StringBuilder();
        ResultTask task = new ResultTask() {
        };
        ResultListener listener = new ResultListener() {
            public void onWebResult(ResultTask t) { calls.append(t == task ? "web " : "?"); }
            public void onFallback(ResultTask t) { calls.append(t == task ? "fallback " : "?"); }
            public void onFallbackFailed(ResultTask t) { calls.append(t == task ? "failed " : "?"); }
        };
        // A first flag of true leads to onWebResult. When the first flag is false, the last flag
        // picks the callback: false gives onFallback and true gives onFallbackFailed. A callback
        // that gets any other task appends "?", so that mismatch would show in the final string.
        new DispatchRunnable(task, true, listener, true).run();
        new DispatchRunnable(task, false, listener, false).run();
        new DispatchRunnable(task, false, listener, true).run();
        assertEquals("web fallback failed ", calls.toString());
    }
}
