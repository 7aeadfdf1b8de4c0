/*
 * Presents a page of nine remote audio tracks. onCreate sets the layout, drives a PageHelper over
 * the decor view for window, search, legacy-layout, font and favorites setup, wires nine button
 * listeners and then builds samples. playSamples sends that array and the playlist name "Barzakh4"
 * to AudioPlayerService. Menu handling covers the up arrow, a favorite toggle stored under "favs"
 * and a jump to SearchPage.
 */
package eu.solrodex.tataloo.pages;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.util.Util;

import eu.solrodex.tataloo.R;

import me.miritix.libs.FavoritesStore;
import me.miritix.libs.PageHelper;
import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioPlayerService;
import me.miritix.libs.media.Sample;

import unnamed.FontLoader;

/**
 * Activity for Barzakh 4 page.
 *
 */
public class Barzakh4 extends AppCompatActivity {
  /**
   * Assigned in onCreate before setupFavorites uses it; the favorite branch of
   * onOptionsItemSelected adds or removes "Barzakh4" through it.
   */
  private FavoritesStore favorites;
  /**
   * Holds the "Search" extra's value when the launching intent has one; otherwise it remains "".
   */
  private String searchQuery = "";

  /**
   * Called from onCreate, after the activity has a context, because each getString call reads the
   * app's string resources.
   */
  private void loadSamples() {
    // Nine entries in a fixed order; only the first uses text_94 as its third argument, the rest
    // use text_97, and every entry shares text_95, the same drawable and 0.
    samples = new Sample[] {
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Amir%5b128%5d/Amir-Tataloo-Cheshm-Cheshm-2-Abroo%5b128%5d.mp3",
                    "", getString( R.string.text_94 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Amir/Amir-Tataloo-Duzakh-Ye-Kari-Kon-Nisham-Vashe.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.1musix.com/1musix/new/96.6/19/Amir%20Hossein%20Maghsoudloo%20-%20Free%20Delivery[128].mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Amir%5b128%5d/Amir-Tataloo-In-Niz-Bogzarad%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Amir%5b128%5d/Amir-Tataloo-Khoresht-Gardan-%28Ft-Duzakh%29%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Amir%5b128%5d/Amir-Tataloo-Koozeh%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Amir%5b128%5d/Amir-Tataloo-Manam-Ba-Nadarim%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Amir%5b128%5d/Amir-Tataloo-Mano-Davat-Karde-Mehmonishoon%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Amir%5b128%5d/Amir-Tataloo-Too-Rah-%28Ft-Duzakh%29%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 )
    };
  }

  // Samples to be played.
  private Sample[] samples;
  /**
   * Hands the samples array to AudioPlayerService via Util. Before loadSamples runs, samples
   * is null and that null is what the extra would carry.
   */
  final void playSamples() {
    Intent intent = new Intent(this, AudioPlayerService.class);
    intent.putExtra("samples", samples);
    // getSimpleName yields "Barzakh4", the playlist name passed along with the samples.
    intent.putExtra("playListName", Barzakh4.class.getSimpleName());
    Util.startForegroundService(this, intent);
  }

  /**
   * Needs the content view from onCreate, since findViewById would return null otherwise and
   * setOnClickListener would throw; button_n gets the nth listener, each built with this activity.
   */
  public void setButtonListeners() {
    FrameLayout button1 = ( (FrameLayout) findViewById(R.id.button_1) );
    button1.setOnClickListener(new CheshmAbrooAudioListener(this));

    FrameLayout button2 = ( (FrameLayout) findViewById(R.id.button_2) );
    button2.setOnClickListener(new DuzakhAudioListener(this));

    FrameLayout button3 = ( (FrameLayout) findViewById(R.id.button_3) );
    button3.setOnClickListener(new FreeDeliveryAudioListener(this));

    FrameLayout button4 = ( (FrameLayout) findViewById(R.id.button_4) );
    button4.setOnClickListener(new InNizAudioListener(this));

    FrameLayout button5 = ( (FrameLayout) findViewById(R.id.button_5) );
    button5.setOnClickListener(new PlayTrackKhoreshtListener(this));

    FrameLayout button6 = ( (FrameLayout) findViewById(R.id.button_6) );
    button6.setOnClickListener(new PlayTrackKoozehListener(this));

    FrameLayout button7 = ((FrameLayout) findViewById(R.id.button_7));
    button7.setOnClickListener(new ManamBaNadarimClickListener(this));

    FrameLayout button8 = ((FrameLayout) findViewById(R.id.button_8));
    button8.setOnClickListener(new ManoDavatClickListener(this));

    FrameLayout button9 = ((FrameLayout) findViewById(R.id.button_9));
    button9.setOnClickListener(new TooRahClickListener(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning super's result leaves the default handling of every key in place.
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    // Has to precede every findViewById and the PageHelper built on the decor view.
    setContentView( R.layout.activity_barzakh4 );

    favorites = new FavoritesStore(this);
    final PageHelper layoutHelper = new PageHelper(getWindow().getDecorView());

    layoutHelper.applyWindowSettings();

    // Applying search query.
    Intent intent = getIntent();

    // When the extra exists, the same string is stored and handed to applySearchQuery.
    if (intent.hasExtra("Search")) {
      searchQuery = intent.getStringExtra("Search");
      layoutHelper.applySearchQuery(searchQuery);
    }

    // Runs only below API 17; for example a device on API 16 takes this branch.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      layoutHelper.applyLegacyLayout();
    }

    // Applying toolbar font and settings.
    Toolbar toolbar = (Toolbar) findViewById( R.id.toolbar );
    Typeface appFontTypeface = FontLoader.load( this, R.font.iransans );

    layoutHelper.applyFont(toolbar, appFontTypeface);
    setSupportActionBar( toolbar );
    getSupportActionBar().setDisplayHomeAsUpEnabled( true );
    getSupportActionBar().setDisplayShowHomeEnabled( true );

    layoutHelper.setupFavorites(this, favorites);

    // Listener setup precedes loadSamples; since click callbacks run on the main thread after
    // onCreate finishes, any listener that reads the array sees it filled.
    setButtonListeners();
    loadSamples();
  }


  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate( R.menu.toolbar_menu, menu );
    // Both search and favorite items are hidden right after inflating, so the toolbar shows only
    // the remaining items of toolbar_menu.
    menu.findItem(R.id.action_search).setVisible(false);
    menu.findItem(R.id.action_fav).setVisible(false);
    return true;
  }
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // No return follows onBackPressed, so the method continues through the later checks and
    // returns the base class's result.
    if(id == android.R.id.home) {
      onBackPressed();
    }

    if(id == R.id.action_fav) {
      // The toggle reads the current icon: a toolbar_star_off constant state turns it on and adds
      // "Barzakh4" to "favs"; any other state turns it off and removes the entry.
      if (item.getIcon().getConstantState().equals(getResources().getDrawable( R.drawable.toolbar_star_off ).getConstantState())) {
        item.setIcon( R.drawable.toolbar_star_on );
        favorites.addFavorite("favs","Barzakh4");
        return true;
      } else {
        item.setIcon( R.drawable.toolbar_star_off );
        favorites.removeFavorite("favs","Barzakh4");
        return true;
      }
    }

    if(id == R.id.action_search) {
      ActivityLauncher.openActivity(this, SearchPage.class);
      return true;
    }

    return super.onOptionsItemSelected( item );
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
  }



  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results for any request code go straight to the base class, which as a FragmentActivity also
    // dispatches them to fragments.
    super.onActivityResult( requestCode, resultCode, data );
  }
  @Override
  protected void onResume() {
    super.onResume();
  }
  @Override
  protected void onPause() {
    super.onPause();
  }
}
