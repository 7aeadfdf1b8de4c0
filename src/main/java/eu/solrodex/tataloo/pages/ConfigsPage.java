/*
 * Shows the stored text size and font choice, then hands the controls to click listeners. onCreate
 * reads "conf_text_size" and checks the matching segmented button. It fills the font Spinner from
 * the conf_fonts array and selects the stored "conf_font_pos". The same group and spinner go to
 * ApplyConfigsListener on button_1, while button_2 gets CloseConfigsListener.
 */
package eu.solrodex.tataloo.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import eu.solrodex.tataloo.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import me.miritix.libs.FavoritesStore;
import me.miritix.libs.PageHelper;

/**
 * Settings page: the text size and the font of the pages, stored by ApplyConfigsListener and
 * applied by PageHelper.setupFavorites when a page opens.
 */
public class ConfigsPage extends AppCompatActivity {
    // Text sizes in sp; the default keeps the sizes the layouts give.
    static final int TEXT_SIZE_DEFAULT = 0;
    static final int TEXT_SIZE_SMALL = 14;
    static final int TEXT_SIZE_BIG = 20;
    static final int TEXT_SIZE_BIGGER = 24;

    /**
     * Both settings are read from it with getInt, each with its own default.
     */
    FavoritesStore prefs;
    // The font Spinner shows only when there are fonts to choose from.
    boolean fontSelectorVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configs_page);
        prefs = new FavoritesStore(this);
        PageHelper pageHelper = new PageHelper(getWindow().getDecorView());
        pageHelper.applyWindowSettings();
        pageHelper.setupFavorites(this, prefs);

        SegmentedGroup textSizeGroup = (SegmentedGroup) findViewById(R.id.textsize_group);
        // Any stored value other than 14, 20 or 24 checks the default button, including the
        // default 0. For example, a stored 16 shows as default.
        int textSize = prefs.getInt("conf_text_size", TEXT_SIZE_DEFAULT);
        if (textSize == TEXT_SIZE_SMALL)
            textSizeGroup.check(R.id.textsize_small);
        else if (textSize == TEXT_SIZE_BIG)
            textSizeGroup.check(R.id.textsize_big);
        else if (textSize == TEXT_SIZE_BIGGER)
            textSizeGroup.check(R.id.textsize_bigger);
        else
            textSizeGroup.check(R.id.textsize_def);

        Spinner fontSpinner = (Spinner) findViewById(R.id.font_spinner);
        ArrayAdapter<CharSequence> fonts = ArrayAdapter.createFromResource(this, R.array.conf_fonts,
                android.R.layout.simple_spinner_item);
        fontSpinner.setAdapter(fonts);
        // With one font or none there is nothing to choose. In that case GONE removes the spinner
        // from the layout instead of leaving an empty gap.
        fontSelectorVisible = fonts.getCount() > 1;
        fontSpinner.setVisibility(fontSelectorVisible ? View.VISIBLE : View.GONE);
        // Falls back to position 0, the first entry of conf_fonts, when nothing is stored.
        fontSpinner.setSelection(prefs.getInt("conf_font_pos", 0));

        FrameLayout button1 = (FrameLayout) findViewById(R.id.button_1);
        // The listener gets the live controls, so it reads their state at click time rather than
        // the values loaded above.
        button1.setOnClickListener(new ApplyConfigsListener(this, textSizeGroup, fontSpinner));
        FrameLayout button2 = (FrameLayout) findViewById(R.id.button_2);
        button2.setOnClickListener(new CloseConfigsListener(this));
    }
}
