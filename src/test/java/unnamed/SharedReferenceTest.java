package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedReferenceTest {

    @Test
    public void releasesOnceWhenLastHolderLetsGo() {
        List<String> released = new ArrayList<>();
        SharedReference<String> ref = new SharedReference<>("v", released::add);
        ref.retain();
        ref.release();
        assertEquals(0, released.size());
        ref.release();
        assertEquals(List.of("v"), released);
        assertFalse(SharedReference.isValid(ref));
        assertNull(ref.get());
        try {
            ref.release();
            fail();
        } catch (SharedReference.NullReferenceException expected) {
            assertEquals(1, released.size());
        }
    }
}
