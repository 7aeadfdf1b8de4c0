/*
 * Sets up a text page. After the layout is set, PageHelper applies the window settings, the search
 * highlight when a "Search" extra is present, the pre-API-17 layout and the favourites state. The
 * item handler goes back on home, toggles the "Page1" favourite by comparing icons, or opens
 * SearchPage. Any other item goes to the default handling.
 */
package eu.solrodex.tataloo.pages;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import eu.solrodex.tataloo.R;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.FavoritesStore;
import me.miritix.libs.PageHelper;

/**
 * Text page; its texts take the search highlight and the size chosen in ConfigsPage. Its
 * favourite key is "Page1".
 */
public class Page1 extends AppCompatActivity {
    /**
     * Empty unless the launching Intent has a "Search" extra.
     */
    private String searchQuery = "";
    /**
     * Created in onCreate before setupFavorites, and used again by the favourite toggle.
     */
    private FavoritesStore favStore;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page1);
        favStore = new FavoritesStore(this);
        PageHelper pageHelper = new PageHelper(getWindow().getDecorView());
        pageHelper.applyWindowSettings();
        Intent intent = getIntent();
        // Forwards the query so the page's texts show it highlighted.
        if (intent.hasExtra("Search")) {
            searchQuery = intent.getStringExtra("Search");
            pageHelper.applySearchQuery(searchQuery);
        }
        // Applies the helper's separate layout adjustment only below API 17.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            pageHelper.applyLegacyLayout();
        }
        // Must run after the layout and the search step, since it works on the same views.
        pageHelper.setupFavorites(this, favStore);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // There is no return here, so home falls through to super.onOptionsItemSelected after back
        // runs.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.action_fav) {
            Drawable offStar = getResources().getDrawable(R.drawable.toolbar_star_off);
            Drawable icon = menuItem.getIcon();
            // Equal ConstantState means the current icon was built from toolbar_star_off. The tap
            // then stores "Page1" and shows the on star. Otherwise it removes the key and shows
            // the off star.
            if (icon.getConstantState().equals(offStar.getConstantState())) {
                menuItem.setIcon(R.drawable.toolbar_star_on);
                favStore.addFavorite("favs", "Page1");
                return true;
            } else {
                menuItem.setIcon(R.drawable.toolbar_star_off);
                favStore.removeFavorite("favs", "Page1");
                return true;
            }
        }
        if (id == R.id.action_search) {
            // Opens SearchPage without forwarding this page's query.
            ActivityLauncher.openActivity(this, SearchPage.class);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
