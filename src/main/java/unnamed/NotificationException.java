/*
 * Checked exception that carries only a message about the failure.
 */
package unnamed;

/** A notification could not be built, for example because its image did not download. */
public class NotificationException extends Exception {
    public NotificationException(String message) {
        super(message);
    }
}
