/*
 * Gives access to the Context that a channel was created for.
 */
package unnamed;

import android.content.Context;

/** A channel bound to a context. */
public interface Channel {
    Context getContext();
}
