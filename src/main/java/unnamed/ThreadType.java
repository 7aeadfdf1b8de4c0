/*
 * An enum with the single constant SCHEDULER.
 */
package unnamed;

/** The thread a message is handled on. */
public enum ThreadType {
    SCHEDULER
}
