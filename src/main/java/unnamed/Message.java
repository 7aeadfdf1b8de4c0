/*
 * Base for server messages, carrying the notification id and a type.
 */
package unnamed;

/** A message from the push server. */
public abstract class Message {
    public String notificationId;

    public enum Type {
        NOTIFICATION
    }

    public abstract Message.Type getType();
}
