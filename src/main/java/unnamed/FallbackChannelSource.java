/*
 * Factory that makes a FallbackChannel for a given Context.
 */
package unnamed;

import android.content.Context;

public interface FallbackChannelSource {
    FallbackChannel createFallbackChannel(Context context);
}
