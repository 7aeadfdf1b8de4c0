/*
 * Sorts notification buttons by ascending order number; buttons with equal numbers compare as
 * equal.
 */
package unnamed;

import java.util.Comparator;

/** Orders a notification's buttons by their position number. */
final class ButtonComparator implements Comparator<NotificationConfig.ButtonInfo> {
    /** The creator that parsed the buttons; the order needs nothing from it. */
    ButtonComparator(NotificationConfig.Creator creator) {
    }

    @Override
    public int compare(NotificationConfig.ButtonInfo first, NotificationConfig.ButtonInfo second) {
        // Integer.compare is used rather than subtraction, which could overflow for far-apart
        // values such as Integer.MIN_VALUE and 1.
        return Integer.compare(first.order, second.order);
    }
}
