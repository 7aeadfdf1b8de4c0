/*
 * Shows the seven-track page of this album and hands its playlist to AudioPlayerService. onCreate
 * inflates activity_barzakh6, applies the PageHelper settings, the optional search extra and the
 * toolbar. It then attaches seven button listeners and, last, fills the samples array.
 * startAudioService sends that array with the playlist name "Barzakh6". The toolbar star stores
 * the same name under "favs" in the FavoritesStore built in onCreate.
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
 * Track-list page of the Barzakh6 album: each button sends the playlist to the audio service
 * and opens the player on its track.
 */
public class Barzakh6 extends AppCompatActivity {
  /**
   * Created before setupFavorites receives it, so the helper and the star branch work on one
   * store.
   */
  private FavoritesStore favorites;
  private String searchQuery = "";

  // Samples to be played, in button order; null until loadSamples runs at the end of onCreate.
  private Sample[] samples;

  /**
   * Builds seven Sample entries. Index 0 takes text_94 as its title and indexes 1 to 6 take
   * text_97, while all of them share text_95, one drawable and a final 0. The valid positions are
   * therefore 0 to 6.
   */
  private void loadSamples() {
    samples = new Sample[] {
            new Sample(
                    "http://dl.mytopseda.ir/94/music/9/3/Amir%20Tataloo%20-%20Age%20Halit%20Bood%20%5b128%5d.mp3",
                    "", getString( R.string.text_94 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.mytopseda.ir/94/music/8/10/Amir%20Tataloo%20-%20Be%20Man%20Che%20Han%20%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.mytopseda.ir/94/music/4/31/Amir%20Tataloo%20-%20Dooset%20Nadaram%20%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.mytopseda.ir/94/music/5/23/Amir%20Tataloo%20-%20Mamane%20To%20%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "https://s1.pardismusics.com/Music/1394/04/Amir%20Tataloo%20-%20Mamnoo%20%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.mytopseda.ir/94/music/6/17/Amir%20Tataloo%20-%20To%20Nemifahmi%20%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.mytopseda.ir/94/music/6/9/Amir%20Tataloo%20-%20Too%20Koocheye%20Ma%20Ham%20Aroosi%20Mishe%20%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 )
    };
  }

  /**
   * Sends the playlist to AudioPlayerService; the track listeners call it before opening the player.
   */
  final void startAudioService() {
    Intent intent = new Intent(this, AudioPlayerService.class);
    // The playlist is sent whole, so the service always receives all seven entries at once.
    intent.putExtra("samples", samples);
    // This evaluates to "Barzakh6", so a class rename changes the playlist name the service sees.
    intent.putExtra("playListName", Barzakh6.class.getSimpleName());
    // ExoPlayer's helper picks startForegroundService on API 26 and up and startService below
    // that.
    Util.startForegroundService(this, intent);
  }

  /**
   * Attaches one listener to each of button_1 to button_7, each built with this activity. The
   * seven buttons match the seven samples in count.
   */
  public void setButtonListeners() {
    FrameLayout button1 = ( (FrameLayout) findViewById(R.id.button_1) );
    button1.setOnClickListener(new PlayAgeHalitBoodListener(this));

    FrameLayout button2 = ( (FrameLayout) findViewById(R.id.button_2) );
    button2.setOnClickListener(new BeManCheHanPlayListener(this));

    FrameLayout button3 = ( (FrameLayout) findViewById(R.id.button_3) );
    button3.setOnClickListener(new PlayDoosetNadaramListener(this));

    FrameLayout button4 = ( (FrameLayout) findViewById(R.id.button_4) );
    button4.setOnClickListener(new PlayMamaneToListener(this));

    FrameLayout button5 = ( (FrameLayout) findViewById(R.id.button_5) );
    button5.setOnClickListener(new PlayMamnooListener(this));

    FrameLayout button6 = ( (FrameLayout) findViewById(R.id.button_6) );
    button6.setOnClickListener(new PlayToNemifahmiListener(this));

    FrameLayout button7 = ( (FrameLayout) findViewById(R.id.button_7) );
    button7.setOnClickListener(new PlayTooKoocheyeMaListener(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    // This must precede setButtonListeners, because its findViewById calls search this layout.
    setContentView( R.layout.activity_barzakh6 );

    favorites = new FavoritesStore(this);
    final PageHelper pageHelper = new PageHelper(getWindow().getDecorView());
    pageHelper.applyWindowSettings();

    Intent intent = getIntent();
    // Without a "Search" extra the query stays empty and applySearchQuery is skipped.
    if (intent.hasExtra("Search")) {
      searchQuery = intent.getStringExtra("Search");
      pageHelper.applySearchQuery(searchQuery);
    }

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      pageHelper.applyLegacyLayout();
    }

    Toolbar toolbar = (Toolbar) findViewById( R.id.toolbar );
    pageHelper.applyFont(toolbar, FontLoader.load( this, R.font.iransans ));
    setSupportActionBar( toolbar );
    // This is only valid after setSupportActionBar has installed the toolbar.
    getSupportActionBar().setDisplayHomeAsUpEnabled( true );
    getSupportActionBar().setDisplayShowHomeEnabled( true );

    pageHelper.setupFavorites(this, favorites);
    setButtonListeners();
    // Runs last. The array is filled before onCreate returns, and so before any click can arrive.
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
      // An icon whose ConstantState equals that of a fresh toolbar_star_off means the star is off,
      // so the tap switches it on and adds "Barzakh6". Otherwise the tap switches it off and
      // removes the page.
      if (item.getIcon().getConstantState().equals(getResources().getDrawable( R.drawable.toolbar_star_off ).getConstantState())) {
        item.setIcon( R.drawable.toolbar_star_on );
        favorites.addFavorite("favs","Barzakh6");
        return true;
      } else {
        item.setIcon( R.drawable.toolbar_star_off );
        favorites.removeFavorite("favs","Barzakh6");
        return true;
      }
    }

    if(id == R.id.action_search) {
      ActivityLauncher.openActivity(this, SearchPage.class);
      return true;
    }

    // Unmatched items, home included, go to the AppCompat default handling.
    return super.onOptionsItemSelected( item );
  }
}
