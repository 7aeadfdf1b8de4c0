/*
 * Shows the fifteen-track page of this album and passes its playlist to AudioPlayerService.
 * onCreate inflates activity_barzakh8 and applies the PageHelper window settings, the optional
 * search extra, and the toolbar font and up arrow. It then hands the FavoritesStore to
 * setupFavorites, attaches fifteen button listeners and finally fills the samples array.
 * startAudioService sends that array with the name "Barzakh8", and the toolbar star adds or
 * removes the same name under "favs".
 */
package eu.solrodex.tataloo.pages;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.util.Util;

import eu.solrodex.tataloo.R;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.FavoritesStore;
import me.miritix.libs.PageHelper;
import me.miritix.libs.media.AudioPlayerService;
import me.miritix.libs.media.Sample;

import unnamed.FontLoader;

/**
 * Track-list page of the Barzakh8 album: each button sends the playlist to the audio service
 * and opens the player on its track.
 */
public class Barzakh8 extends AppCompatActivity {
  /**
   * Built in onCreate before setupFavorites receives it, so the helper and the star branch always
   * share one store.
   */
  private FavoritesStore favorites;
  /**
   * Holds the empty string unless the page was opened with a "Search" extra.
   */
  private String searchQuery = "";

  // Samples to be played, in button order; null until loadSamples runs at the end of onCreate.
  private Sample[] samples;

  /**
   * Builds fifteen Sample entries, each with an HTTP address of an MP3 file, an empty second
   * argument, a title, text_95, one shared drawable and 0. Index 0 alone takes text_94 as its
   * title; indexes 1 to 14 take text_97. getString needs a Context with attached resources, which
   * is why the array is built from onCreate.
   */
  private void loadSamples() {
    // Fifteen entries make the valid positions 0 to 14, the same count as button_1 to button_15.
    samples = new Sample[] {
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Az-Shabe-Aval%5b128%5d.mp3",
                    "", getString( R.string.text_94 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Ba-To%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Bezar-Too-Hale-Khodam-Basham%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Etminan%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Karikator%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Ma-Beham-Bimar-Boodim%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Man%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Merci%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Nemitooni-Mesle-Man-Bashi%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Oon-Alan-Halesh-Khoobe%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Tamoom-Shod%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-To-Too-Dide-Man-Nisti%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Vase-To-Hamishe-Mikhandidam%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Ye-Khahesh%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Zamin-Male-Ma-Nist%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 )
    };
  }

  /**
   * Sends the playlist to AudioPlayerService; the track listeners call it before opening the player.
   */
  final void startAudioService() {
    // The Intent names AudioPlayerService directly, so it needs no intent filter.
    Intent intent = new Intent(this, AudioPlayerService.class);
    // All fifteen entries travel as one extra under "samples", whichever track was tapped.
    intent.putExtra("samples", samples);
    // Resolves to "Barzakh8", which distinguishes this playlist from those of the other pages.
    intent.putExtra("playListName", Barzakh8.class.getSimpleName());
    // ExoPlayer's Util uses startForegroundService on API 26 and newer and startService on older
    // versions.
    Util.startForegroundService(this, intent);
  }

  /**
   * Binds button_1 through button_15 to one listener each, every one built with this activity.
   * This must run after setContentView. A missing id gives null and a non-FrameLayout view fails
   * the cast, so the layout and this list must change together.
   */
  public void setButtonListeners() {
    FrameLayout button1 = ( (FrameLayout) findViewById(R.id.button_1) );
    button1.setOnClickListener(new Barzakh8AzShabeAvalListener(this));

    FrameLayout button2 = ( (FrameLayout) findViewById(R.id.button_2) );
    button2.setOnClickListener(new Barzakh8BaToListener(this));

    FrameLayout button3 = ( (FrameLayout) findViewById(R.id.button_3) );
    button3.setOnClickListener(new Barzakh8BezarListener(this));

    FrameLayout button4 = ( (FrameLayout) findViewById(R.id.button_4) );
    button4.setOnClickListener(new Barzakh8EtminanListener(this));

    FrameLayout button5 = ( (FrameLayout) findViewById(R.id.button_5) );
    // Buttons 5 and 7 take ManAudioListener and ManTrackAudioListener respectively, two separate
    // listener classes.
    button5.setOnClickListener(new ManAudioListener(this));

    FrameLayout button6 = ( (FrameLayout) findViewById(R.id.button_6) );
    button6.setOnClickListener(new BimarAudioListener(this));

    FrameLayout button7 = ( (FrameLayout) findViewById(R.id.button_7) );
    button7.setOnClickListener(new ManTrackAudioListener(this));

    FrameLayout button8 = ( (FrameLayout) findViewById(R.id.button_8) );
    button8.setOnClickListener(new MerciAudioListener(this));

    FrameLayout button9 = ( (FrameLayout) findViewById(R.id.button_9) );
    button9.setOnClickListener(new NemitooniAudioListener(this));

    FrameLayout button10 = ( (FrameLayout) findViewById(R.id.button_10) );
    button10.setOnClickListener(new OonAlanHaleshKhoobePlayListener(this));

    FrameLayout button11 = ( (FrameLayout) findViewById(R.id.button_11) );
    button11.setOnClickListener(new Barzakh8TamoomShodListener(this));

    FrameLayout button12 = ( (FrameLayout) findViewById(R.id.button_12) );
    button12.setOnClickListener(new Barzakh8ToTooDideListener(this));

    FrameLayout button13 = ( (FrameLayout) findViewById(R.id.button_13) );
    button13.setOnClickListener(new Barzakh8VaseToListener(this));

    FrameLayout button14 = ( (FrameLayout) findViewById(R.id.button_14) );
    button14.setOnClickListener(new Barzakh8YeKhaheshListener(this));

    FrameLayout button15 = ( (FrameLayout) findViewById(R.id.button_15) );
    // The last button; adding a track means adding both a button id here and a Sample in
    // loadSamples.
    button15.setOnClickListener(new Barzakh8ZaminListener(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate comes first so AppCompat sets up its delegate before the content view.
    super.onCreate( savedInstanceState );
    // Every later findViewById, in this method and in setButtonListeners, searches the views
    // inflated here.
    setContentView( R.layout.activity_barzakh8 );

    favorites = new FavoritesStore(this);
    // The helper wraps the decor view, the root of the entire window.
    final PageHelper pageHelper = new PageHelper(getWindow().getDecorView());
    pageHelper.applyWindowSettings();

    Intent intent = getIntent();
    if (intent.hasExtra("Search")) {
      // getStringExtra is read only after hasExtra confirmed the key, and the value is passed
      // straight on to applySearchQuery.
      searchQuery = intent.getStringExtra("Search");
      pageHelper.applySearchQuery(searchQuery);
    }

    // Devices below API level 17 also get applyLegacyLayout.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      pageHelper.applyLegacyLayout();
    }

    Toolbar toolbar = (Toolbar) findViewById( R.id.toolbar );
    // FontLoader loads the font resource here, and the helper applies it to the toolbar before it
    // becomes the action bar.
    pageHelper.applyFont(toolbar, FontLoader.load( this, R.font.iransans ));
    setSupportActionBar( toolbar );
    // The up arrow shown here sends its taps to onOptionsItemSelected as android.R.id.home.
    getSupportActionBar().setDisplayHomeAsUpEnabled( true );
    getSupportActionBar().setDisplayShowHomeEnabled( true );

    pageHelper.setupFavorites(this, favorites);
    setButtonListeners();
    // Filled last, yet before onCreate returns, so the array exists by the time any button click
    // is dispatched.
    loadSamples();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Both items of the shared menu are hidden after inflation, and the true return keeps the menu
    // displayed.
    getMenuInflater().inflate( R.menu.toolbar_menu, menu );
    menu.findItem(R.id.action_search).setVisible(false);
    menu.findItem(R.id.action_fav).setVisible(false);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if(id == android.R.id.home) {
      // No return follows, so the id is checked against the branches below, matches neither, and
      // reaches super.
      onBackPressed();
    }

    if(id == R.id.action_fav) {
      // The icon decides the toggle: a ConstantState equal to that of a fresh toolbar_star_off
      // means off, so this tap turns it on and adds "Barzakh8". Any other icon is treated as on
      // and is turned off.
      if (item.getIcon().getConstantState().equals(getResources().getDrawable( R.drawable.toolbar_star_off ).getConstantState())) {
        item.setIcon( R.drawable.toolbar_star_on );
        favorites.addFavorite("favs","Barzakh8");
        return true;
      } else {
        item.setIcon( R.drawable.toolbar_star_off );
        // Uses the same ("favs", "Barzakh8") pair as the add above, so the removal matches the
        // stored entry.
        favorites.removeFavorite("favs","Barzakh8");
        return true;
      }
    }

    if(id == R.id.action_search) {
      // Opens SearchPage through ActivityLauncher and consumes the event.
      ActivityLauncher.openActivity(this, SearchPage.class);
      return true;
    }

    // Anything not handled above, home included, is left to the AppCompat default handling.
    return super.onOptionsItemSelected( item );
  }
}
