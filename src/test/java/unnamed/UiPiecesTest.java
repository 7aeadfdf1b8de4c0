/*
 * Robolectric tests of small UI helpers. They cover RecyclerConfig adding a labelled list into a
 * container found by id, locale-aware upper-casing, MarginCompat start and end margins,
 * ObjectsCompat equality and hashing, and the retry limit of RetryCounter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UiPiecesTest {

    @Test
    public void recyclerConfigAttachesListUnderLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        // The id lets attachRecycler find this frame in the activity's content.
        frame.setId(42);
        activity.setContentView(frame);
        RecyclerConfig config = new RecyclerConfig();
        config.addItem(new ListItem("first"));
        config.addItem(new ListItem("second"));
        config.setLabel("Items");

        config.attachRecycler(activity, 42);
        RecyclerView list = (RecyclerView) frame.getChildAt(0);
        // Without measure and layout the RecyclerView creates no child views, so getChildAt would
        // give null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        // Three rows: the label at position 0, then the two items, so "second" sits at position 2.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Items", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("second", ((TextView) list.getChildAt(2)).getText().toString());
    }

    @Test
    @Config(qualifiers = "tr")
    public void allCapsUsesContextLocale() {
        AllCapsTransformationMethod method = new AllCapsTransformationMethod(RuntimeEnvironment.getApplication());
        // Under the Turkish locale, lowercase i upper-cases to a dotted capital I, so this result
        // shows the context's locale was used.
        assertEquals("\u0130Z", method.getTransformation("iz", null));
        // A null source gives null rather than an exception.
        assertNull(method.getTransformation(null, null));
    }

    @Test
    public void marginCompatUsesStartAndEnd() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(10, 10);
        MarginCompat.setMarginEnd(params, 7);
        // The start margin is set directly on the params, so reading it through MarginCompat shows
        // both helpers use the same start and end fields.
        params.setMarginStart(3);
        assertEquals(7, MarginCompat.getMarginEnd(params));
        assertEquals(3, MarginCompat.getMarginStart(params));
    }

    @Test
    public void objectsCompatComparesValues() {
        assertTrue(ObjectsCompat.valuesEqual(null, null));
        // A distinct String object with equal content counts as equal, so comparison goes by
        // equals, not identity.
        assertTrue(ObjectsCompat.valuesEqual("a", new String("a")));
        assertFalse(ObjectsCompat.valuesEqual("a", null));
        // The hash equals Arrays.hashCode over the arguments in order.
        assertEquals(Arrays.hashCode(new Object[] {"a", 1}), ObjectsCompat.hash("a", 1));
    }

    @Test
    public void retryCounterAllowsFourAttemptsWhenEnabled() {
        // A new counter is disabled and never asks for a retry. Once enabled, it allows four
        // attempts (counts 0 to 3) and refuses at 4.
        RetryCounter counter = new RetryCounter();
        assertFalse(counter.shouldRetry());
        counter.setEnabled(true);
        for (int i = 0; i < 4; i++) {
            assertTrue(counter.shouldRetry());
            counter.increment();
        }
        assertFalse(counter.shouldRetry());
        // After reset and one increment there is still no retry, although an enabled counter at 1
        // allowed one at 785. So reset also leaves retrying disabled.
        counter.reset();
        counter.increment();
        assertFalse(counter.shouldRetry());
    }
}
