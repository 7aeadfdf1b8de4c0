/*
 * Subclasses implement build, which may throw the checked NotificationException.
 */
package unnamed;

import android.app.Notification;

/** Builds the Notification for one push message. */
public abstract class BaseNotificationTask {
    public abstract Notification build() throws NotificationException;
}
