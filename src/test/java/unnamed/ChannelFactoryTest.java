/*
 * Checks that ChannelFactory's main and fallback channels both keep the exact context instance
 * they were created with.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelFactoryTest {
    @Test
    public void bothChannelsAreBoundToTheGivenContext() {
        Context context = RuntimeEnvironment.getApplication();
        ChannelFactory factory = new ChannelFactory();
        // assertSame demands the same object, not a wrapper or the application derived from it.
        assertSame(context, factory.createChannel(context).getContext());
        assertSame(context, factory.createFallbackChannel(context).getContext());
    }
}
