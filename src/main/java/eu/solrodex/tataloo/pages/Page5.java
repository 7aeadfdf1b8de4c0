/*
 * Shows a page of three buttons and gives it the same setup as the text pages: right-to-left
 * direction, marks for a "Search" extra, right gravity below API 17 and the stored text size and
 * font, all applied by PageHelper to the TextViews of the inflated layout. setupButtons then
 * attaches one listener to each button. The star item adds or removes "Page5" in the shared "favs"
 * set, and the search item opens SearchPage.
 */
package eu.solrodex.tataloo.pages;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import eu.solrodex.tataloo.R;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.FavoritesStore;
import me.miritix.libs.PageHelper;

/**
 * Page with three buttons whose listeners do nothing. Its favourite key is "Page5".
 */
public class Page5 extends AppCompatActivity {
    private String searchQuery = "";
    private FavoritesStore favStore;
    /**
     * Finds three FrameLayouts by id and gives each a separate listener that holds this activity.
     * It depends on setContentView having run: findViewById returns null before the layout exists,
     * and setOnClickListener would then throw.
     */
    public void setupButtons() {
        FrameLayout button1 = (FrameLayout) findViewById(R.id.button_1);
        button1.setOnClickListener(new EmptyPage5ClickListener(this));
        FrameLayout button2 = (FrameLayout) findViewById(R.id.button_2);
        button2.setOnClickListener(new EmptyPage5ClickListenerTwo(this));
        FrameLayout button3 = (FrameLayout) findViewById(R.id.button_3);
        button3.setOnClickListener(new EmptyPage5ClickListenerThree(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step, PageHelper's and setupButtons', looks up views in this layout.
        setContentView(R.layout.activity_page5);
        favStore = new FavoritesStore(this);
        PageHelper pageHelper = new PageHelper(getWindow().getDecorView());
        pageHelper.applyWindowSettings();
        Intent intent = getIntent();
        if (intent.hasExtra("Search")) {
            searchQuery = intent.getStringExtra("Search");
            pageHelper.applySearchQuery(searchQuery);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            pageHelper.applyLegacyLayout();
        }
        pageHelper.setupFavorites(this, favStore);
        // Runs after the layout exists; the text settings do not depend on it.
        setupButtons();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.action_fav) {
            Drawable offStar = getResources().getDrawable(R.drawable.toolbar_star_off);
            Drawable icon = menuItem.getIcon();
            // The star's constant state is compared with toolbar_star_off's to read the current
            // state. Example: an off star becomes star_on and "Page5" is added to "favs"; any
            // other icon becomes star_off and "Page5" is removed.
            if (icon.getConstantState().equals(offStar.getConstantState())) {
                menuItem.setIcon(R.drawable.toolbar_star_on);
                favStore.addFavorite("favs", "Page5");
                return true;
            } else {
                menuItem.setIcon(R.drawable.toolbar_star_off);
                favStore.removeFavorite("favs", "Page5");
                return true;
            }
        }
        if (id == R.id.action_search) {
            ActivityLauncher.openActivity(this, SearchPage.class);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
