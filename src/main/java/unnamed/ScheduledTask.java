/*
 * Scheduler-thread message that carries a SchedulerConstraint task and a priority.
 */
package unnamed;

public class ScheduledTask extends BaseMessage {
    private SchedulerConstraint task;
    private int priority;

    public ScheduledTask() {
        // Ties this message to the SCHEDULER thread type.
        super(ThreadType.SCHEDULER);
    }

    @Override
    protected void clearTask() {
        // Drops the task reference when the base class clears the message.
        this.task = null;
    }

    public int getPriority() {
        return this.priority;
    }

    public SchedulerConstraint getTask() {
        return task;
    }

}
