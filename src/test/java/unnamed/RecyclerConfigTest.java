package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecyclerConfigTest {

    @Test
    public void attachesListUnderLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        frame.setId(42);
        activity.setContentView(frame);
        RecyclerConfig config = new RecyclerConfig();
        config.addItem(new ListItem("first"));
        config.addItem(new ListItem("second"));
        config.setLabel("Items");

        config.attachRecycler(activity, 42);
        RecyclerView list = (RecyclerView) frame.getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Items", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("second", ((TextView) list.getChildAt(2)).getText().toString());
    }
}
