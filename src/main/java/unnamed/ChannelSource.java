/*
 * Factory that makes a Channel for a given Context.
 */
package unnamed;

import android.content.Context;

public interface ChannelSource {
    Channel createChannel(Context context);
}
