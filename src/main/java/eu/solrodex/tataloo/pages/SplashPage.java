/*
 * Splash activity. onCreate inflates its layout, applies PageHelper window settings and any
 * "Search" extra, then posts a SplashPageOpenMainPageListener runnable on a Handler to run two
 * seconds later; onDestroy removes that runnable. Its toolbar has the same favourites star and
 * search actions as Page6, stored under the key "SplashPage".
 */
package eu.solrodex.tataloo.pages;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import eu.solrodex.tataloo.R;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.PageHelper;
import me.miritix.libs.FavoritesStore;

public class SplashPage extends AppCompatActivity {
    private String searchQuery = "";
    private FavoritesStore favStore;
    /**
     * Kept as fields so that onDestroy can cancel the exact runnable posted in onCreate.
     */
    private Handler mHandler;
    private Runnable mRunnable;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_page);
        favStore = new FavoritesStore(this);
        PageHelper pageHelper = new PageHelper(getWindow().getDecorView());
        pageHelper.applyWindowSettings();
        Intent intent = getIntent();
        if (intent.hasExtra("Search")) {
            searchQuery = intent.getStringExtra("Search");
            pageHelper.applySearchQuery(searchQuery);
        }
        // A Handler built with no arguments binds to the calling thread's looper, here the main
        // thread, so the runnable runs on the UI thread.
        mHandler = new Handler();
        mRunnable = new SplashPageOpenMainPageListener(this);
        // The delay is in milliseconds and counts from this call, not from when the page first
        // becomes visible.
        mHandler.postDelayed(mRunnable, 2000); //2 seconds
        // Below API 17 (JELLY_BEAN_MR1), PageHelper applies an extra legacy layout step.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            pageHelper.applyLegacyLayout();
        }
        pageHelper.setupFavorites(this, favStore);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates nothing itself; returning true lets the options menu be shown.
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Left before its delay, the splash opens no main page.
        mHandler.removeCallbacks(mRunnable);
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
            // The star state is read from the icon itself by comparing its ConstantState with that
            // of a freshly loaded off-star drawable. An off icon turns on and adds "SplashPage"
            // under "favs"; any other icon turns off and removes that entry.
            if (iconState.equals(offStarState)) {
                menuItem.setIcon(R.drawable.toolbar_star_on);
                favStore.addFavorite("favs", "SplashPage");
                return true;
            } else {
                menuItem.setIcon(R.drawable.toolbar_star_off);
                favStore.removeFavorite("favs", "SplashPage");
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
