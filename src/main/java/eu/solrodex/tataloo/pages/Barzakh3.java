/*
 * Builds an audio page of nine remote tracks. onCreate inflates the layout, runs window, search,
 * legacy-layout, font and favorites setup through one PageHelper wrapped around the decor view,
 * attaches a separate click listener to each of nine FrameLayout buttons, and finally fills the
 * samples array. playSamples packs that array, with the class's simple name as playlist name, into
 * an intent for AudioPlayerService. The toolbar serves as support action bar with an up arrow, and
 * onOptionsItemSelected handles up, a favorite toggle keyed by the page name, and opening
 * SearchPage.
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
 * Activity for Barzakh 3 page.
 *
 */
public class Barzakh3 extends AppCompatActivity {
  /**
   * Null until onCreate creates it; the same instance is given to PageHelper.setupFavorites and
   * used by the favorite branch of onOptionsItemSelected.
   */
  private FavoritesStore favorites;
  private String searchQuery = "";

  /**
   * Runs from onCreate rather than as a field initializer because getString needs the activity's
   * resources, which are not yet available while the object is being constructed.
   */
  private void loadSamples() {
    // Each call replaces the array with nine new entries; the first takes its third argument from
    // text_94 and the other eight from text_97, while all share text_95, the same drawable and a
    // final 0.
    samples = new Sample[] {
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Saye%5b128%5d/Amir-Tataloo-Az-Panjere-Bebin-Biroono%5b128%5d.mp3",
                    "", getString( R.string.text_94 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Saye%5b128%5d/Amir-Tataloo-Beres%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Saye%5b128%5d/Amir-Tataloo-Bi-Risheha-%28Ft-Amir-D-VA%29%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Saye%5b128%5d/Amir-Tataloo-Farghi-Nadare%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Saye%5b128%5d/Amir-Tataloo-Goolehaye-Barf%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Saye%5b128%5d/Amir-Tataloo-Harki-Be-Ma-Resid-%28Ft-Duzakh%29%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Saye%5b128%5d/Amir-Tataloo-Man-Az-In-Eshgh%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Saye%5b128%5d/Amir-Tataloo-Rafttanet%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Saye%5b128%5d/Amir-Tataloo-Sayeh%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 )
    };
  }

  // Samples to be played.
  private Sample[] samples;
  /**
   * Sends whatever samples holds to AudioPlayerService through Util. samples is null until
   * loadSamples runs, so a call made earlier in onCreate would put null into the "samples" extra.
   */
  final void playSamples() {
    Intent intent = new Intent(this, AudioPlayerService.class);
    intent.putExtra("samples", samples);
    intent.putExtra("playListName", Barzakh3.class.getSimpleName());
    // Util.startForegroundService uses Context.startForegroundService on API 26 and later and
    // plain startService below that.
    Util.startForegroundService(this, intent);
  }

  /**
   * Each findViewById result is cast and used at once, so the layout set in onCreate must contain
   * button_1 to button_9 as FrameLayouts or this throws; every listener receives this activity.
   */
  public void setButtonListeners() {
    FrameLayout button1 = ( (FrameLayout) findViewById(R.id.button_1) );
    button1.setOnClickListener(new Barzakh3AzPanjereListener(this));

    FrameLayout button2 = ( (FrameLayout) findViewById(R.id.button_2) );
    button2.setOnClickListener(new Barzakh3BeresListener(this));

    FrameLayout button3 = ( (FrameLayout) findViewById(R.id.button_3) );
    button3.setOnClickListener(new Barzakh3BiRisheListener(this));

    FrameLayout button4 = ( (FrameLayout) findViewById(R.id.button_4) );
    button4.setOnClickListener(new Barzakh3FarghiListener(this));

    FrameLayout button5 = ( (FrameLayout) findViewById(R.id.button_5) );
    button5.setOnClickListener(new Barzakh3GoolehayeListener(this));

    FrameLayout button6 = ( (FrameLayout) findViewById(R.id.button_6) );
    button6.setOnClickListener(new HarkiAudioListener(this));

    FrameLayout button7 = ((FrameLayout) findViewById(R.id.button_7));
    button7.setOnClickListener(new ManAzInEshghAudioListener(this));

    FrameLayout button8 = ((FrameLayout) findViewById(R.id.button_8));
    button8.setOnClickListener(new RafttanetAudioListener(this));

    FrameLayout button9 = ((FrameLayout) findViewById(R.id.button_9));
    button9.setOnClickListener(new SayehAudioListener(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    // Must come before any findViewById and before PageHelper wraps the decor view.
    setContentView( R.layout.activity_barzakh3 );

    favorites = new FavoritesStore(this);
    final PageHelper layoutHelper = new PageHelper(getWindow().getDecorView());

    layoutHelper.applyWindowSettings();

    // Applying search query.
    Intent intent = getIntent();

    // Without a "Search" extra, searchQuery keeps its empty default and applySearchQuery is not
    // called.
    if (intent.hasExtra("Search")) {
      searchQuery = intent.getStringExtra("Search");
      layoutHelper.applySearchQuery(searchQuery);
    }

    // JELLY_BEAN_MR1 is API 17, so a device on API 16 gets the legacy layout step and API 17 or
    // newer skips it.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      layoutHelper.applyLegacyLayout();
    }

    // Applying toolbar font and settings.
    Toolbar toolbar = (Toolbar) findViewById( R.id.toolbar );
    Typeface appFontTypeface = FontLoader.load( this, R.font.iransans );

    layoutHelper.applyFont(toolbar, appFontTypeface);
    // getSupportActionBar returns the toolbar-backed bar only after this call, so the two display
    // flags must follow it; the up arrow they enable arrives in onOptionsItemSelected as
    // android.R.id.home.
    setSupportActionBar( toolbar );
    getSupportActionBar().setDisplayHomeAsUpEnabled( true );
    getSupportActionBar().setDisplayShowHomeEnabled( true );

    layoutHelper.setupFavorites(this, favorites);

    // Listeners are attached before samples is filled, but clicks are dispatched on the main
    // thread only after onCreate returns, so the array exists by then.
    setButtonListeners();
    loadSamples();
  }


  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate( R.menu.toolbar_menu, menu );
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
      // The icon's constant state is compared with that of toolbar_star_off: if equal, the star
      // turns on and "Barzakh3" is added under "favs"; a second tap then sees star_on, takes the
      // else branch and removes it.
      if (item.getIcon().getConstantState().equals(getResources().getDrawable( R.drawable.toolbar_star_off ).getConstantState())) {
        item.setIcon( R.drawable.toolbar_star_on );
        favorites.addFavorite("favs","Barzakh3");
        return true;
      } else {
        item.setIcon( R.drawable.toolbar_star_off );
        favorites.removeFavorite("favs","Barzakh3");
        return true;
      }
    }

    if(id == R.id.action_search) {
      ActivityLauncher.openActivity(this, SearchPage.class);
      return true;
    }

    // Ids other than the favorite and search items reach the base class, including
    // android.R.id.home after onBackPressed has run.
    return super.onOptionsItemSelected( item );
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
  }



  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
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
