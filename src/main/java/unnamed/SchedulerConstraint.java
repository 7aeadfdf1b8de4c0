/*
 * Holds the scheduling settings for one task identified by a uuid: a delay, a network status code
 * and an optional deadline, read and written through getters and setters and printed by toString.
 */
package unnamed;

public class SchedulerConstraint {
    /**
     * Set only in the constructor; no setter exists.
     */
    private String uuid;
    private long delayMs;
    private int networkStatus;
    /**
     * A boxed Long, null until setOverrideDeadlineMs is called, while delayMs and networkStatus
     * start at 0.
     */
    private Long overrideDeadlineMs;
    private Object data;

    public SchedulerConstraint(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setNetworkStatus(int networkStatus) {
        this.networkStatus = networkStatus;
    }

    public void setDelayMs(long delayMs) {
        this.delayMs = delayMs;
    }

    public void setOverrideDeadlineMs(Long overrideDeadlineMs) {
        this.overrideDeadlineMs = overrideDeadlineMs;
    }

    public long getDelayMs() {
        return delayMs;
    }

    public int getNetworkStatus() {
        return networkStatus;
    }

    public Long getOverrideDeadlineMs() {
        return overrideDeadlineMs;
    }

    @Override
    public String toString() {
        return "SchedulerConstraint{" +
                "uuid='" + uuid + '\'' +
                ", delayMs=" + delayMs +
                ", networkStatus=" + networkStatus +
                ", overrideDeadlineInMs=" + overrideDeadlineMs +
                ", data=" + data +
                '}';

    }
}
