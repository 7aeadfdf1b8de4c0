/*
 * Activity for one content page. onCreate inflates activity_page6, applies window settings through
 * PageHelper, forwards any "Search" extra from the launching intent, and passes a FavoritesStore
 * to PageHelper.setupFavorites. It then gives each of eight framed buttons its own listener
 * object. In the toolbar, the star toggles this page's entry "Page6" in the store under the list
 * name "favs", and the search action opens SearchPage.
 */
package eu.solrodex.tataloo.pages;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import eu.solrodex.tataloo.R;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.PageHelper;
import me.miritix.libs.FavoritesStore;

public class Page6 extends AppCompatActivity {
    /**
     * Stays empty unless the launching intent carries a "Search" extra; getStringExtra returns
     * null if that extra is not a String.
     */
    private String searchQuery = "";
    /**
     * Created in onCreate and used by the star toggle; it is null until onCreate runs.
     */
    private FavoritesStore favStore;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Each of button_1 to button_8 must exist in activity_page6 and be a FrameLayout, or the cast
     * or the setOnClickListener call fails. Each listener receives this activity.
     */
    public void setupButtons() {
        FrameLayout button1 = (FrameLayout) findViewById(R.id.button_1);
        button1.setOnClickListener(new PlayVideoFromPage6Listener(this));
        FrameLayout button2 = (FrameLayout) findViewById(R.id.button_2);
        button2.setOnClickListener(new Page6VideoAs6Listener(this));
        FrameLayout button3 = (FrameLayout) findViewById(R.id.button_3);
        button3.setOnClickListener(new Page6VideoHw20Listener(this));
        FrameLayout button4 = (FrameLayout) findViewById(R.id.button_4);
        button4.setOnClickListener(new Page6VideoAs7Listener(this));
        FrameLayout button5 = (FrameLayout) findViewById(R.id.button_5);
        button5.setOnClickListener(new Page6VideoAs9Listener(this));
        FrameLayout button6 = (FrameLayout) findViewById(R.id.button_6);
        button6.setOnClickListener(new Page6VideoAs1Listener(this));
        FrameLayout button7 = (FrameLayout) findViewById(R.id.button_7);
        button7.setOnClickListener(new Page6VideoAs10Listener(this));
        FrameLayout button8 = (FrameLayout) findViewById(R.id.button_8);
        button8.setOnClickListener(new Page6VideoAs1bListener(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page6);
        favStore = new FavoritesStore(this);
        PageHelper pageHelper = new PageHelper(getWindow().getDecorView());
        pageHelper.applyWindowSettings();
        Intent intent = getIntent();
        if (intent.hasExtra("Search")) {
            searchQuery = intent.getStringExtra("Search");
            pageHelper.applySearchQuery(searchQuery);
        }
        // Below API 17 (JELLY_BEAN_MR1), PageHelper applies an extra legacy layout step.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            pageHelper.applyLegacyLayout();
        }
        pageHelper.setupFavorites(this, favStore);
        // Runs last, after setContentView, because findViewById can only find the buttons once the
        // layout is inflated.
        setupButtons();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates nothing itself; returning true lets the options menu be shown.
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // This branch does not return, so after onBackPressed the id is still compared with the
        // other items and finally passed to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.action_fav) {
            Drawable offStar = getResources().getDrawable(R.drawable.toolbar_star_off);
            Drawable icon = menuItem.getIcon();
            Drawable.ConstantState offStarState = offStar.getConstantState();
            Drawable.ConstantState iconState = icon.getConstantState();
            // The star state is read from the icon itself. The current icon's ConstantState is
            // compared with that of a freshly loaded off-star drawable, and the two match when
            // both come from the same resource. For example, an off icon becomes on and "Page6" is
            // added; any other icon becomes off and "Page6" is removed.
            if (iconState.equals(offStarState)) {
                menuItem.setIcon(R.drawable.toolbar_star_on);
                favStore.addFavorite("favs", "Page6");
                return true;
            } else {
                menuItem.setIcon(R.drawable.toolbar_star_off);
                favStore.removeFavorite("favs", "Page6");
                return true;
            }
        }
        // Search opens SearchPage through ActivityLauncher and consumes the event.
        if (id == R.id.action_search) {
            ActivityLauncher.openActivity(this, SearchPage.class);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
