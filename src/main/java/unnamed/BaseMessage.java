/*
 * threadType is final, so a message keeps the thread chosen at construction; subclasses define
 * clearTask.
 */
package unnamed;

/** A message handled on one thread; clearTask drops what it carries once it is handled. */
public abstract class BaseMessage {
    final ThreadType threadType;

    protected BaseMessage(ThreadType threadType) {
        this.threadType = threadType;
    }

    protected abstract void clearTask();
}
