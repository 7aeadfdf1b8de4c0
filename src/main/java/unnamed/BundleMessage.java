/*
 * Starts a message's DataMap with its notification id, under the same key that
 * MessageFactory.readCommonFields reads back.
 */
package unnamed;

import co.ronash.pushe.Constants;

/** A Message that is written out as a DataMap, starting with the common fields. */
public abstract class BundleMessage extends Message {

    public DataMap toBundle() {
        DataMap bundle = new DataMap();
        bundle.put(Constants.a(""), notificationId);
        return bundle;
    }
}
