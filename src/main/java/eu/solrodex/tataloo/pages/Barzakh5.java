/*
 * Lays out a page of thirteen remote audio tracks. onCreate inflates activity_barzakh5, applies
 * window settings, an optional search query, a legacy layout on old API levels, the toolbar font
 * and favorites through one PageHelper, then attaches thirteen click listeners and builds the
 * thirteen-entry samples array. playSamples later passes that array with the playlist name
 * "Barzakh5" to AudioPlayerService. The toolbar menu and onOptionsItemSelected handle the up
 * arrow, a favorites toggle under "favs" and opening SearchPage.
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
 * Activity for Barzakh 5 page.
 *
 */
public class Barzakh5 extends AppCompatActivity {
  /**
   * Only set once onCreate has run; both setupFavorites and the favorite toggle work on this one
   * instance.
   */
  private FavoritesStore favorites;
  /**
   * Defaults to "" so it is non-null when no "Search" extra was supplied.
   */
  private String searchQuery = "";

  /**
   * Lives in a method called from onCreate because getString reads resources that the activity can
   * only reach after it is attached, not during construction.
   */
  private void loadSamples() {
    // Builds thirteen entries, as many as setButtonListeners wires buttons; entry one uses text_94
    // as its third argument and entries two to thirteen use text_97, with text_95, one shared
    // drawable and 0 everywhere.
    samples = new Sample[] {
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Ghahreman%28128%29/Amir-Tataloo-Boro-Mercy%28128%29.mp3",
                    "", getString( R.string.text_94 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Ghahreman%28128%29/Amir-Tataloo-Duzakh-Be-Eshghe-Khodet%28128%29.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Ghahreman%28128%29/Amir-Tataloo-Eyde-Emsal%28128%29.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Ghahreman%28128%29/Amir-Tataloo-Gir-Kardam-Roo-To%28128%29.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Ghahreman%28128%29/Amir-Tataloo-Iran%28128%29.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Ghahreman%28128%29/Amir-Tataloo-Mesle-Shir%28128%29.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Ghahreman%28128%29/Amir-Tataloo-Pile%28128%29.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Ghahreman%28128%29/Amir-Tataloo-Reza-Pishro-Chera%28128%29.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Ghahreman%28128%29/Amir-Tataloo-Rooz-Be-Rooz%28128%29.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Ghahreman%28128%29/Amir-Tataloo-Shahrivari%28128%29.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Ghahreman%28128%29/Amir-Tataloo-Taghir%28128%29.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Ghahreman%28128%29/Amir-Tataloo-Tah-Sigar-o-Masghati%28128%29.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
            "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Ghahreman%28128%29/Amir-Tataloo-Timar%28128%29.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 )
    };
  }

  // Samples to be played.
  private Sample[] samples;
  /**
   * Puts the current samples array into the intent for AudioPlayerService and starts it through
   * Util. Until loadSamples has run, samples is null and the extra would carry null.
   */
  final void playSamples() {
    Intent intent = new Intent(this, AudioPlayerService.class);
    intent.putExtra("samples", samples);
    intent.putExtra("playListName", Barzakh5.class.getSimpleName());
    // On API 26 and above Util calls startForegroundService, below it startService.
    Util.startForegroundService(this, intent);
  }

  /**
   * Each FrameLayout must exist in activity_barzakh5 with ids button_1 to button_13; a missing id
   * gives null and the setOnClickListener call throws NullPointerException.
   */
  public void setButtonListeners() {
    FrameLayout button1 = ( (FrameLayout) findViewById(R.id.button_1) );
    button1.setOnClickListener(new PlayBoroMercyListener(this));

    FrameLayout button2 = ( (FrameLayout) findViewById(R.id.button_2) );
    button2.setOnClickListener(new PlayDuzakhBeEsgheKhodetListener(this));

    FrameLayout button3 = ( (FrameLayout) findViewById(R.id.button_3) );
    button3.setOnClickListener(new PlayEydeEmsalListener(this));

    FrameLayout button4 = ( (FrameLayout) findViewById(R.id.button_4) );
    button4.setOnClickListener(new PlayGirKardamRooToListener(this));

    FrameLayout button5 = ( (FrameLayout) findViewById(R.id.button_5) );
    button5.setOnClickListener(new PlayIranListener(this));

    FrameLayout button6 = ( (FrameLayout) findViewById(R.id.button_6) );
    button6.setOnClickListener(new PlayMesleShirListener(this));

    FrameLayout button7 = ((FrameLayout) findViewById(R.id.button_7));
    button7.setOnClickListener(new GhahremanPlayListener(this));

    FrameLayout button8 = ((FrameLayout) findViewById(R.id.button_8));
    button8.setOnClickListener(new PlayRezaPishroCheraListener(this));

    FrameLayout button9 = ((FrameLayout) findViewById(R.id.button_9));
    button9.setOnClickListener(new PlayRoozBeRoozListener(this));

    FrameLayout button10 = ( (FrameLayout) findViewById(R.id.button_10) );
    button10.setOnClickListener(new ShahrivariGhahremanClickListener(this));

    FrameLayout button11 = ( (FrameLayout) findViewById(R.id.button_11) );
    button11.setOnClickListener(new TaghirClickListener(this));

    FrameLayout button12 = ( (FrameLayout) findViewById(R.id.button_12) );
    button12.setOnClickListener(new PlayTahSigarListener(this));

    FrameLayout button13 = ((FrameLayout) findViewById(R.id.button_13));
    button13.setOnClickListener(new PlayTimarListener(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    // Must precede every findViewById below, which would otherwise return null.
    setContentView( R.layout.activity_barzakh5 );

    favorites = new FavoritesStore(this);
    final PageHelper layoutHelper = new PageHelper(getWindow().getDecorView());

    layoutHelper.applyWindowSettings();

    // Applying search query.
    Intent intent = getIntent();

    // Only when the intent carries "Search" is the query stored and passed to applySearchQuery;
    // otherwise neither happens.
    if (intent.hasExtra("Search")) {
      searchQuery = intent.getStringExtra("Search");
      layoutHelper.applySearchQuery(searchQuery);
    }

    // JELLY_BEAN_MR1 equals API 17: an API 16 device runs applyLegacyLayout, API 17 and later skip
    // it.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      layoutHelper.applyLegacyLayout();
    }

    // Applying toolbar font and settings.
    Toolbar toolbar = (Toolbar) findViewById( R.id.toolbar );
    Typeface appFontTypeface = FontLoader.load( this, R.font.iransans );

    layoutHelper.applyFont(toolbar, appFontTypeface);
    setSupportActionBar( toolbar );
    // Valid only after setSupportActionBar above; the up arrow enabled here is reported as
    // android.R.id.home in onOptionsItemSelected.
    getSupportActionBar().setDisplayHomeAsUpEnabled( true );
    getSupportActionBar().setDisplayShowHomeEnabled( true );

    layoutHelper.setupFavorites(this, favorites);

    // Listener wiring stays ahead of loadSamples; main-thread click dispatch cannot begin before
    // onCreate returns, so samples is set before any click is handled.
    setButtonListeners();
    loadSamples();
  }


  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate( R.menu.toolbar_menu, menu );
    // Search and favorite items are hidden right after inflation, and returning true lets the menu
    // display.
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
      // Traced: with the icon at toolbar_star_off the constant states match, the icon becomes
      // star_on and "Barzakh5" is added under "favs"; on the next tap the states differ, so the
      // icon resets to star_off and the entry is removed.
      if (item.getIcon().getConstantState().equals(getResources().getDrawable( R.drawable.toolbar_star_off ).getConstantState())) {
        item.setIcon( R.drawable.toolbar_star_on );
        favorites.addFavorite("favs","Barzakh5");
        return true;
      } else {
        item.setIcon( R.drawable.toolbar_star_off );
        favorites.removeFavorite("favs","Barzakh5");
        return true;
      }
    }

    if(id == R.id.action_search) {
      ActivityLauncher.openActivity(this, SearchPage.class);
      return true;
    }

    // Reached by any unmatched id and by android.R.id.home, which runs onBackPressed without
    // returning.
    return super.onOptionsItemSelected( item );
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
  }



  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // No request code is handled here; the base class receives every result unchanged.
    super.onActivityResult( requestCode, resultCode, data );
  }
  @Override
  protected void onResume() {
    // Nothing is restored on resume; searchQuery and samples are set only in onCreate.
    super.onResume();
  }
  @Override
  protected void onPause() {
    super.onPause();
  }
}
