/*
 * Plain fields read by a TaskScheduler; periodMs is a boxed Long and so may be null.
 */
package unnamed;

/** When and under which conditions a scheduled task runs; a period of 0 or less runs it once. */
public class TaskInfo {
    public Long periodMs;
    public long delayMs;
    public long windowMs;
    public boolean requiresCharging;
    public boolean requiresNetwork;
}
