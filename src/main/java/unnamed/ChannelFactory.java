/*
 * Serves both channel source interfaces: each create call returns a new ContextChannel that wraps
 * the given Context.
 */
package unnamed;

import android.content.Context;

public final class ChannelFactory implements ChannelSource, FallbackChannelSource {
    @Override
    public final Channel createChannel(Context context) {
        return new ContextChannel(context);
    }

    @Override
    public final FallbackChannel createFallbackChannel(Context context) {
        return new ContextChannel(context);
    }
}
