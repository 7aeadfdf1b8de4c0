/*
 * Applies layout and text settings to every TextView under one root, found by a fresh depth-first
 * walk on each call, so views added after a call are not affected. Pages build it on the decor
 * view after setContentView and call it in a fixed order: direction, search marks, gravity below
 * API 17, then the stored size and font. The size and font come from FavoritesStore keys written
 * elsewhere.
 */
package me.miritix.libs;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import eu.solrodex.tataloo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.FontLoader;

/**
 * Lays out a page's window: right-to-left direction, the search highlight, the toolbar font and
 * the text size and font chosen in ConfigsPage.
 */
public class PageHelper {
    private final View decorView;

    public PageHelper(View decorView) {
        this.decorView = decorView;
    }

    /**
     * The pages are written right to left.
     */
    public void applyWindowSettings() {
        // setLayoutDirection exists only from API 17; older devices get applyLegacyLayout instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            decorView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    /**
     * Marks every place where the page's texts hold the query, ignoring case.
     */
    public void applySearchQuery(String query) {
        if (query == null || query.isEmpty())
            return;
        // Both the query and each text are lower-cased with Locale.ROOT, so matching does not
        // depend on the device language.
        String needle = query.toLowerCase(Locale.ROOT);
        for (TextView textView : findTextViews(decorView)) {
            String text = textView.getText().toString();
            String haystack = text.toLowerCase(Locale.ROOT);
            int at = haystack.indexOf(needle);
            if (at < 0)
                continue;
            SpannableString marked = new SpannableString(text);
            // Each search resumes after the previous match, so marks never overlap. Example: query
            // "aa" in "aaaa" marks 0 to 2, then 2 to 4, and the next search from 4 returns -1.
            for (; at >= 0; at = haystack.indexOf(needle, at + needle.length()))
                marked.setSpan(new BackgroundColorSpan(Color.YELLOW), at, at + needle.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only views with at least one match get new text; the others keep their text and
            // spans unchanged.
            textView.setText(marked);
        }
    }

    /**
     * Below API 17 there is no layout direction, so texts are put to the right by gravity.
     */
    public void applyLegacyLayout() {
        for (TextView textView : findTextViews(decorView))
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    /**
     * Walks only the toolbar's own subtree, not the whole window as the other methods do.
     */
    public void applyFont(Toolbar toolbar, Typeface typeface) {
        for (TextView textView : findTextViews(toolbar))
            textView.setTypeface(typeface);
    }

    /**
     * Applies the settings ConfigsPage stored: "conf_text_size" is a size in sp (0 keeps the
     * layout's sizes) and "conf_font_pos" the position in conf_fonts (0 the app's font, 1 the
     * system's).
     */
    public void setupFavorites(Activity activity, FavoritesStore store) {
        int textSize = store.getInt("conf_text_size", 0);
        // The -1 default means no font was chosen, so the layout fonts stay. Example: 0 loads
        // iransans, and 1 or any larger position gives Typeface.DEFAULT.
        int fontPos = store.getInt("conf_font_pos", -1);
        Typeface typeface = null;
        if (fontPos == 0)
            typeface = FontLoader.load(activity, R.font.iransans);
        else if (fontPos > 0)
            typeface = Typeface.DEFAULT;
        for (TextView textView : findTextViews(decorView)) {
            // Only a positive size is applied; 0 or a negative value keeps each view's layout
            // size. Example: 18 sets 18 sp on every TextView found.
            if (textSize > 0)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            if (typeface != null)
                textView.setTypeface(typeface);
        }
    }

    static List<TextView> findTextViews(View root) {
        List<TextView> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<TextView> found) {
        // The root itself counts when it is a TextView. Children are visited in index order, so
        // the list follows the layout tree depth first.
        if (view instanceof TextView)
            found.add((TextView) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                collect(group.getChildAt(i), found);
        }
    }
}
