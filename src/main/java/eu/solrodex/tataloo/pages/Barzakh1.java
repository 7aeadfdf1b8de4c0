/*
 * Sets up an album page with only a toolbar and the shared favourite and search handling: it has
 * no buttons and no samples. onCreate inflates activity_barzakh1, applies the PageHelper settings
 * and the optional search extra, installs the toolbar with its font and up arrow, and finishes
 * with setupFavorites.
 */
package eu.solrodex.tataloo.pages;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import eu.solrodex.tataloo.R;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.FavoritesStore;
import me.miritix.libs.PageHelper;

import unnamed.FontLoader;

/**
 * Album page with no tracks of its own.
 */
public class Barzakh1 extends AppCompatActivity {
  /**
   * Built in onCreate and shared by PageHelper.setupFavorites and the star branch, which files
   * this page as "Barzakh1" under "favs".
   */
  private FavoritesStore favorites;
  private String searchQuery = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    setContentView( R.layout.activity_barzakh1 );

    favorites = new FavoritesStore(this);
    final PageHelper pageHelper = new PageHelper(getWindow().getDecorView());
    pageHelper.applyWindowSettings();

    Intent intent = getIntent();
    if (intent.hasExtra("Search")) {
      searchQuery = intent.getStringExtra("Search");
      pageHelper.applySearchQuery(searchQuery);
    }

    // Only API levels below 17 take this extra step.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      pageHelper.applyLegacyLayout();
    }

    Toolbar toolbar = (Toolbar) findViewById( R.id.toolbar );
    pageHelper.applyFont(toolbar, FontLoader.load( this, R.font.iransans ));
    setSupportActionBar( toolbar );
    getSupportActionBar().setDisplayHomeAsUpEnabled( true );
    getSupportActionBar().setDisplayShowHomeEnabled( true );

    pageHelper.setupFavorites(this, favorites);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate( R.menu.toolbar_menu, menu );
    // Both items are hidden right after the shared menu is inflated.
    menu.findItem(R.id.action_search).setVisible(false);
    menu.findItem(R.id.action_fav).setVisible(false);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if(id == android.R.id.home) {
      onBackPressed();
    }

    if(id == R.id.action_fav) {
      // The on or off state comes from the current icon, compared against a freshly loaded
      // toolbar_star_off, and not from the store.
      if (item.getIcon().getConstantState().equals(getResources().getDrawable( R.drawable.toolbar_star_off ).getConstantState())) {
        item.setIcon( R.drawable.toolbar_star_on );
        favorites.addFavorite("favs","Barzakh1");
        return true;
      } else {
        item.setIcon( R.drawable.toolbar_star_off );
        favorites.removeFavorite("favs","Barzakh1");
        return true;
      }
    }

    if(id == R.id.action_search) {
      ActivityLauncher.openActivity(this, SearchPage.class);
      return true;
    }

    // Home taps also end here, after onBackPressed has run.
    return super.onOptionsItemSelected( item );
  }
}
