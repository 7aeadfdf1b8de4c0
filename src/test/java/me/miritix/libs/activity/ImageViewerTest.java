package me.miritix.libs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.solrodex.tataloo.R;

import me.miritix.libs.MultiTouchViewPager;
import me.relex.photodraweeview.PhotoDraweeView;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {
    private static final int[] IMAGES = {android.R.drawable.star_on, android.R.drawable.star_off, android.R.drawable.btn_star};

    private ImageViewer open(Intent intent) {
        return Robolectric.buildActivity(ImageViewer.class, intent).setup().get();
    }

    @Test
    public void opensTheListOnTheImageWithTheIndicator() {
        ImageViewer activity = open(new Intent(RuntimeEnvironment.getApplication(), ImageViewer.class)
                .putExtra("resId", IMAGES[1]).putExtra("list", IMAGES));
        MultiTouchViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pager.getChildCount() > 0);
        for (int i = 0; i < pager.getChildCount(); i++)
            assertNotNull(((PhotoDraweeView) pager.getChildAt(i)).getController());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.indicator).getVisibility());
    }

    @Test
    public void oneImageAloneHasNoIndicator() {
        ImageViewer activity = open(new Intent(RuntimeEnvironment.getApplication(), ImageViewer.class)
                .putExtra("resId", IMAGES[0]));
        MultiTouchViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.indicator).getVisibility());
    }
}
