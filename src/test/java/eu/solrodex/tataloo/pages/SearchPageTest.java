/*
 * Tests for the search screen, opened the way a user reaches it: from the main page's search menu
 * item, using the intent that item starts. type() sets the query without submitting it and lays
 * the list out at 480 by 800, so the RecyclerView creates child views that can be clicked. The
 * tests check a single match, opening the matched page with the query highlighted, the empty
 * query, and the up arrow.
 */
package eu.solrodex.tataloo.pages;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import eu.solrodex.tataloo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchPageTest {
    private SearchPage search;
    private SearchView field;
    private RecyclerView list;

    @Before
    public void openFromMainPage() {
        MainPage main = Robolectric.buildActivity(MainPage.class).setup().get();
        // Runs posted work so the main page's toolbar menu exists before findItem.
        shadowOf(Looper.getMainLooper()).idle();
        main.onOptionsItemSelected(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search));
        Intent open = shadowOf(main).getNextStartedActivity();
        search = Robolectric.buildActivity(SearchPage.class, open).setup().get();
        // Idled again after the search page is built, so its menu and the SearchView action view
        // are in place.
        shadowOf(Looper.getMainLooper()).idle();
        field = (SearchView) ((Toolbar) search.findViewById(R.id.toolbarsearch)).getMenu()
                .findItem(R.id.menu_toolbarsearch).getActionView();
        list = search.findViewById(R.id.recycler_view);
    }

    private void type(String query) {
        // false means no submit: the list must be filtered as the text changes.
        field.setQuery(query, false);
        // Without an explicit measure and layout, the RecyclerView has no size and creates no
        // children, so getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void wordOfOnePageOpensThatPageHighlighted() {
        // The query matches exactly one entry, and that entry belongs to Barzakh8.
        type("karikator");
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(Barzakh8.class.getName(), open.getComponent().getClassName());
        // The query is passed on under the "Search" extra, and the opened page uses it to mark
        // matches.
        assertEquals("karikator", open.getStringExtra("Search"));

        Barzakh8 page = Robolectric.buildActivity(Barzakh8.class, open).setup().get();
        // button_5 is a ViewGroup whose first child is the label TextView.
        CharSequence label = ((TextView) ((ViewGroup) page.findViewById(R.id.button_5)).getChildAt(0)).getText();
        BackgroundColorSpan[] marks = ((Spanned) label).getSpans(0, label.length(), BackgroundColorSpan.class);
        assertEquals(1, marks.length);
        // A single BackgroundColorSpan starting at offset 0 shows the match is marked at the start
        // of the label.
        assertEquals(0, ((Spanned) label).getSpanStart(marks[0]));
    }

    @Test
    public void emptyQueryFindsNothing() {
        // The list is empty before any typing, so results never come from an initial full listing.
        assertEquals(0, list.getAdapter().getItemCount());
        type("tataloo");
        assertTrue(list.getAdapter().getItemCount() > 0);
        // Clearing the query must empty the list again rather than show every entry.
        type("");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void upArrowGoesBack() {
        Toolbar bar = search.findViewById(R.id.toolbarsearch);
        // The navigation button has no id. It is found as the child whose content description
        // equals the toolbar's navigation content description.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getNavigationContentDescription().equals(bar.getChildAt(i).getContentDescription()))
                bar.getChildAt(i).performClick();
        }
        assertTrue(search.isFinishing());
    }
}
