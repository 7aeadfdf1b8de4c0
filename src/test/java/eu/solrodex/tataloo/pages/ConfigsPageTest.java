/*
 * Tests for the text-size settings screen: a choice is saved only by the apply button. A Page1
 * built afterwards must show its text at the stored size and in the bundled font. pageText builds
 * a fresh Page1 on every call, so each call sees the preferences as they stand at that moment.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import eu.solrodex.tataloo.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfigsPageTest {
    private final ConfigsPage configs = Robolectric.buildActivity(ConfigsPage.class).setup().get();

    private static TextView pageText() {
        Page1 page = Robolectric.buildActivity(Page1.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // Finds the page's body text by its string resource, and the first match is used.
        page.getWindow().getDecorView().findViewsWithText(found, page.getString(R.string.text_page1),
                View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    @Test
    public void applyStoresTheSizeTheNextPageShows() {
        configs.findViewById(R.id.textsize_big).performClick();
        configs.findViewById(R.id.button_1).performClick();
        assertTrue(configs.isFinishing());
        // The apply button both finishes the screen and shows exactly this toast text.
        assertTrue(ShadowToast.showedToast("برای اعمال تغییرات صفحه را مجدداً باز کنید."));
        TextView text = pageText();
        // TEXT_SIZE_BIG is compared with getTextSize, which returns pixels, with a tolerance of
        // 0.01.
        assertEquals(ConfigsPage.TEXT_SIZE_BIG, text.getTextSize(), 0.01f);
        assertSame(ResourcesCompat.getFont(text.getContext(), R.font.iransans), text.getTypeface());
        // A new settings screen must show the stored choice as checked, so the stored value feeds
        // back into the radio buttons.
        ConfigsPage reopened = Robolectric.buildActivity(ConfigsPage.class).setup().get();
        assertTrue(((RadioButton) reopened.findViewById(R.id.textsize_big)).isChecked());
    }

    @Test
    public void closeStoresNothing() {
        // The size is read before any click, so the check holds whatever default the page uses.
        float before = pageText().getTextSize();
        configs.findViewById(R.id.textsize_bigger).performClick();
        configs.findViewById(R.id.button_2).performClick();
        assertTrue(configs.isFinishing());
        assertEquals(before, pageText().getTextSize(), 0.01f);
    }
}
