/*
 * Inflates every page layout once, in the constructor, and keeps the text of each TextView,
 * grouped by page. search then matches a query against those texts, ignoring case. It returns at
 * most one SearchResult per page, holding the page class, the page's first text as the title, the
 * first text that matched and the trimmed query. PAGES and LAYOUTS are parallel arrays, and texts
 * follows LAYOUTS order, so index i in all three must describe the same page. Text changed on a
 * page after construction is never seen by search.
 */
package me.miritix.libs;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import eu.solrodex.tataloo.R;
import eu.solrodex.tataloo.pages.AlbumsMain;
import eu.solrodex.tataloo.pages.Barzakh1;
import eu.solrodex.tataloo.pages.Barzakh10;
import eu.solrodex.tataloo.pages.Barzakh2;
import eu.solrodex.tataloo.pages.Barzakh3;
import eu.solrodex.tataloo.pages.Barzakh4;
import eu.solrodex.tataloo.pages.Barzakh5;
import eu.solrodex.tataloo.pages.Barzakh6;
import eu.solrodex.tataloo.pages.Barzakh7;
import eu.solrodex.tataloo.pages.Barzakh8;
import eu.solrodex.tataloo.pages.Barzakh9;
import eu.solrodex.tataloo.pages.MainPage;
import eu.solrodex.tataloo.pages.Page1;
import eu.solrodex.tataloo.pages.Page3;
import eu.solrodex.tataloo.pages.Page4;
import eu.solrodex.tataloo.pages.Page5;
import eu.solrodex.tataloo.pages.Page6;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds the pages whose shown texts hold a query. The texts are read once, from each page's
 * layout.
 */
public class PageSearcher {
    /**
     * PAGES[i] is the page opened for texts read from LAYOUTS[i], so a new page must go into both
     * arrays at the same index. If LAYOUTS were shorter than PAGES, texts.get(i) in search would
     * throw IndexOutOfBoundsException.
     */
    private static final Class<?>[] PAGES = {
            MainPage.class, AlbumsMain.class, Barzakh1.class, Barzakh2.class, Barzakh3.class,
            Barzakh4.class, Barzakh5.class, Barzakh6.class, Barzakh7.class, Barzakh8.class,
            Barzakh9.class, Barzakh10.class, Page1.class, Page3.class, Page4.class, Page5.class,
            Page6.class };
    private static final int[] LAYOUTS = {
            R.layout.activity_main_page, R.layout.activity_albums_main, R.layout.activity_barzakh1,
            R.layout.activity_barzakh2, R.layout.activity_barzakh3, R.layout.activity_barzakh4,
            R.layout.activity_barzakh5, R.layout.activity_barzakh6, R.layout.activity_barzakh7,
            R.layout.activity_barzakh8, R.layout.activity_barzakh9, R.layout.activity_barzakh10,
            R.layout.activity_page1, R.layout.activity_page3, R.layout.activity_page4,
            R.layout.activity_page5, R.layout.activity_page6 };

    /**
     * One list per layout, in LAYOUTS order, holding each page's texts in the order
     * PageHelper.findTextViews returns its views.
     */
    private final List<List<String>> texts = new ArrayList<>();

    public PageSearcher(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int layout : LAYOUTS) {
            List<String> pageTexts = new ArrayList<>();
            // Inflating with a null parent only builds the view tree so its texts can be read;
            // nothing is attached or shown.
            for (TextView textView : PageHelper.findTextViews(inflater.inflate(layout, null)))
                pageTexts.add(textView.getText().toString());
            texts.add(pageTexts);
        }
    }

    /**
     * An empty query finds nothing. The first text of a page (its title) names the result.
     */
    public List<SearchResult> search(String query) {
        List<SearchResult> results = new ArrayList<>();
        // The query and each text are lower-cased with Locale.ROOT, so matching ignores case the
        // same way on every device locale; for example "  Barzakh " becomes "barzakh". A query
        // that is blank after trimming gives an empty list.
        String needle = query.trim().toLowerCase(Locale.ROOT);
        if (needle.isEmpty())
            return results;
        for (int i = 0; i < PAGES.length; i++) {
            List<String> pageTexts = texts.get(i);
            for (String text : pageTexts) {
                if (text.toLowerCase(Locale.ROOT).contains(needle)) {
                    // get(0) is only reached while a matching text exists, so the list is never
                    // empty here, even for a page whose layout has no TextView.
                    results.add(new SearchResult(PAGES[i], pageTexts.get(0), text, query.trim()));
                    // Stops at the first match, so a page with several matching texts still yields
                    // one result.
                    break;
                }
            }
        }
        return results;
    }
}
