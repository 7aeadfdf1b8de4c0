/*
 * Counts attempts against a limit of 4. Retries are allowed only while counting is enabled and
 * fewer than 4 increments have happened since the last reset.
 */
package unnamed;

public class RetryCounter {
    private boolean enabled;
    private int maxCount;
    private int count;

    public RetryCounter() {
        // A new counter starts disabled, so shouldRetry is false until setEnabled(true).
        reset();
    }

    /**
     * Also disables the counter and restores the limit of 4, not just the count.
     */
    public void reset() {
        this.enabled = false;
        this.maxCount = 4;
        resetCount();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void increment() {
        this.count++;
    }

    public void resetCount() {
        count = 0;
    }

    /**
     * Example: once enabled, it returns true after 0 to 3 increments and false from the fourth.
     */
    public boolean shouldRetry() {
        return this.enabled && this.count < this.maxCount;
    }
}
