/*
 * Tests the full-screen image viewer with native graphics, so Fresco can decode real drawables.
 * The viewer takes a resId to show and an optional list of ids. The pager gets one page per list
 * entry, starts on the entry equal to resId, and shows the indicator only when it has more than
 * one page. assertShowsItsPicture polls until the page under the pager's scroll position has an
 * image, then checks its aspect ratio.
 */
package me.miritix.libs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import eu.solrodex.tataloo.R;

import me.miritix.libs.MultiTouchViewPager;
import me.relex.photodraweeview.PhotoDraweeView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewerTest {
    /**
     * Three drawables: tests pass one of them as resId and may also pass the whole array as the
     * list.
     */
    private static final int[] IMAGES = {R.drawable.amir_tataloo_artist_photo, R.drawable.toolbar_star_on, R.drawable.audio_cover};

    private ImageViewer open(Intent intent) {
        return Robolectric.buildActivity(ImageViewer.class, intent).setup().get();
    }

    /** Waits for Fresco to decode the page that the pager shows, then checks that the page has its picture. */
    private static void assertShowsItsPicture(MultiTouchViewPager pager) throws InterruptedException {
        PhotoDraweeView shown = null;
        // Polls up to 500 times, about 5 s of real time and 10 s of looper time, because decoding
        // runs on other threads. Each pass sleeps to let those threads work, then idles the main
        // looper so their results are delivered.
        for (int i = 0; i < 500 && (shown == null || !shown.getHierarchy().hasImage()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int c = 0; c < pager.getChildCount(); c++)
                if (pager.getChildAt(c).getLeft() == pager.getScrollX())
                    shown = (PhotoDraweeView) pager.getChildAt(c);
        }
        // If no page was ever found, shown is still null and this line throws a
        // NullPointerException instead of an assertion error.
        assertTrue(shown.getHierarchy().hasImage());
        // The pictures are square: the load listener hands their size on to the view.
        assertEquals(1f, shown.getAspectRatio(), 0f);
    }

    @Test
    public void opensTheListOnTheImageAndShowsEachPicture() throws Exception {
        ImageViewer activity = open(new Intent(RuntimeEnvironment.getApplication(), ImageViewer.class)
                .putExtra("resId", IMAGES[1]).putExtra("list", IMAGES));
        MultiTouchViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.indicator).getVisibility());
        assertShowsItsPicture(pager);
        // false switches without smooth scrolling, so the scroll offset reaches its final value at
        // once.
        pager.setCurrentItem(2, false);
        assertShowsItsPicture(pager);
    }

    @Test
    public void oneImageAloneHasNoIndicator() {
        ImageViewer activity = open(new Intent(RuntimeEnvironment.getApplication(), ImageViewer.class)
                .putExtra("resId", IMAGES[0]));
        MultiTouchViewPager pager = activity.findViewById(R.id.view_pager);
        // Without a list extra, the viewer shows only the resId image.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.indicator).getVisibility());
    }
}
