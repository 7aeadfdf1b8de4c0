/*
 * Hub page. onCreate sets up the window, an optional search highlight, the toolbar font and
 * favourites, then binds twelve FrameLayout buttons to listeners. These open other pages, the
 * settings or the store listing, or exit. The back key always raises an exit confirmation handled
 * by ExitDialogListener. At every creation a comment prompt appears while a stored flag asks for
 * it. The static helpers take any Context, so listeners can call them without the page instance.
 */
package eu.solrodex.tataloo.pages;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import eu.solrodex.tataloo.R;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.FavoritesStore;
import me.miritix.libs.PageHelper;

import unnamed.FontLoader;

/**
 * The app's first page after the splash: opens the other pages, the store, the settings and the
 * search. Back asks before leaving; the comment dialog shows until its positive button is used.
 */
public class MainPage extends AppCompatActivity {
  // Read and written by ResetCommentDialogListener too.
  FavoritesStore settings;
  /**
   * Set only from a "Search" extra on the launching Intent and forwarded to PageHelper.
   */
  private String searchQuery = "";

  /**
   * True while a service of the given class runs in this app.
   */
  static boolean isServiceRunning(Context context, Class<?> serviceClass) {
    // Integer.MAX_VALUE is passed as the limit so that no running service is skipped. A match
    // needs the fully qualified class name to be exactly equal.
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
      if (serviceClass.getName().equals(service.service.getClassName()))
        return true;
    }
    return false;
  }

  /**
   * Opens this app's listing in the Play Store; the context may be the application's.
   */
  static void openPlayStoreListing(Context context) {
    // The listing address is built from getPackageName at run time, so it follows the installed
    // package. The store app's package name is passed along with it.
    ActivityLauncher.openIntent(context, "android.intent.action.VIEW",
            "https://play.google.com/store/apps/details?id=" + context.getPackageName(), "com.android.vending");
  }

  public void setButtonListeners() {
    FrameLayout button1 = ( (FrameLayout) findViewById(R.id.button_1) );
    // Each id pairs with one listener. Every id must exist in activity_main_page as a FrameLayout,
    // or the cast or the setOnClickListener call throws.
    button1.setOnClickListener(new OpenPage1Listener(this));

    FrameLayout button2 = ( (FrameLayout) findViewById(R.id.button_2) );
    button2.setOnClickListener(new OpenAlbumsListener(this));

    FrameLayout button3 = ( (FrameLayout) findViewById(R.id.button_3) );
    button3.setOnClickListener(new OpenPage3Listener(this));

    FrameLayout button4 = ( (FrameLayout) findViewById(R.id.button_4) );
    button4.setOnClickListener(new OpenPage4Listener(this));

    FrameLayout button5 = ( (FrameLayout) findViewById(R.id.button_5) );
    button5.setOnClickListener(new OpenPage5Listener(this));

    FrameLayout button6 = ( (FrameLayout) findViewById(R.id.button_6) );
    button6.setOnClickListener(new OpenPage6Listener(this));

    FrameLayout button7 = ( (FrameLayout) findViewById(R.id.button_7) );
    button7.setOnClickListener(new OpenAlbumsListener2(this));

    FrameLayout button8 = ( (FrameLayout) findViewById(R.id.button_8) );
    button8.setOnClickListener(new OpenDeveloperPageListener(this));

    FrameLayout button9 = ( (FrameLayout) findViewById(R.id.button_9) );
    button9.setOnClickListener(new OpenPlayStoreListingListener(this));

    FrameLayout button10 = ( (FrameLayout) findViewById(R.id.button_10) );
    button10.setOnClickListener(new NoOpMainPageListener(this));

    FrameLayout button11 = ( (FrameLayout) findViewById(R.id.button_11) );
    button11.setOnClickListener(new ExitAppListener(this));

    FrameLayout button12 = ( (FrameLayout) findViewById(R.id.button_12) );
    button12.setOnClickListener(new OpenConfigsListener(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes back, so the default finish never runs and leaving happens only
    // through the dialog's positive button. The negative button has a null listener, so pressing
    // it just closes the dialog.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      new AlertDialog.Builder(this)
              .setMessage(R.string.exit_message)
              .setPositiveButton(R.string.yes, new ExitDialogListener(this))
              .setNegativeButton(R.string.no, null)
              .show();
      return true;
    }
    // Every other key keeps its default handling.
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    setContentView( R.layout.activity_main_page );

    // Created before setupFavorites and the comment-flag check below, which both read it.
    settings = new FavoritesStore(this);
    final PageHelper pageHelper = new PageHelper(getWindow().getDecorView());
    pageHelper.applyWindowSettings();

    Intent intent = getIntent();
    if (intent.hasExtra("Search")) {
      searchQuery = intent.getStringExtra("Search");
      pageHelper.applySearchQuery(searchQuery);
    }

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      pageHelper.applyLegacyLayout();
    }

    // The root page: no up arrow.
    Toolbar toolbar = (Toolbar) findViewById( R.id.toolbar );
    pageHelper.applyFont(toolbar, FontLoader.load( this, R.font.iransans ));
    setSupportActionBar( toolbar );

    pageHelper.setupFavorites(this, settings);
    setButtonListeners();

    // Shown on every start until the positive button clears both flags.
    if (settings.getBoolean("showCommentDialog", true) || settings.getBoolean("showCommentDialogIfUpdate", false)) {
      // The defaults decide a fresh install. A missing "showCommentDialog" reads as true, so the
      // first start always shows the prompt. The negative button changes no flag, so the prompt
      // returns on the next onCreate, including a recreation after a configuration change.
      new AlertDialog.Builder(this)
              .setMessage(R.string.comment_message)
              .setPositiveButton(R.string.yes, new ResetCommentDialogListener(this))
              .setNegativeButton(R.string.no, null)
              .show();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate( R.menu.toolbar_menu, menu );
    // Search stays: this page is the way to SearchPage.
    menu.findItem(R.id.action_fav).setVisible(false);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // The toggle compares the icon's ConstantState with toolbar_star_off's. A match turns the star
    // on and stores "MainPage" under "favs". Anything else turns it off and removes the key.
    if(id == R.id.action_fav) {
      if (item.getIcon().getConstantState().equals(getResources().getDrawable( R.drawable.toolbar_star_off ).getConstantState())) {
        item.setIcon( R.drawable.toolbar_star_on );
        settings.addFavorite("favs","MainPage");
        return true;
      } else {
        item.setIcon( R.drawable.toolbar_star_off );
        settings.removeFavorite("favs","MainPage");
        return true;
      }
    }

    if(id == R.id.action_search) {
      // Opens SearchPage without passing a query.
      ActivityLauncher.openActivity(this, SearchPage.class);
      return true;
    }

    // Items not matched above, including home, keep their default handling.
    return super.onOptionsItemSelected( item );
  }
}
