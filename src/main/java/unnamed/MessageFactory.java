/*
 * Base for readers that rebuild messages.
 */
package unnamed;

import co.ronash.pushe.Constants;

/** Reads a Message back from its DataMap. */
public abstract class MessageFactory {

    public abstract Message fromBundle(DataMap bundle);

    static void readCommonFields(BundleMessage message, DataMap bundle) {
        // The same key that BundleMessage.toBundle writes; an absent key gives null.
        message.notificationId = bundle.getString(Constants.a(""), null);
    }
}
