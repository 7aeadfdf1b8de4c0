/*
 * Builds a page that wires 29 buttons to their own listener objects and holds a fixed playlist of
 * streamed audio samples. onCreate inflates the layout, applies the PageHelper window, search and
 * font settings and installs the toolbar. It then calls setButtonListeners and, last, loadSamples.
 * playSamples packs that array and this class's simple name into an Intent for AudioPlayerService.
 * The favourite star and the search item in onOptionsItemSelected share the FavoritesStore created
 * in onCreate, which keys this page by "favs" and "AlbumsMain".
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
 * The albums: buttons that open each album page, and tracks and videos of its own.
 */
public class AlbumsMain extends AppCompatActivity {
  /**
   * Created in onCreate and handed to PageHelper.setupFavorites, so the helper and the star branch
   * of onOptionsItemSelected both work on this one instance.
   */
  private FavoritesStore favorites;
  /**
   * Stays the empty string unless the launching Intent carries a "Search" extra. In that case
   * onCreate copies the extra here and passes it to PageHelper.applySearchQuery.
   */
  private String searchQuery = "";

  // Samples to be played, in button order; null until loadSamples runs at the end of onCreate.
  private Sample[] samples;

  /**
   * Each of the twelve Sample entries takes an HTTP address of an MP3 file, an empty second
   * argument, a title string, the shared text_95 string, one shared drawable and 0. Only the first
   * entry takes text_94 as its title; the other eleven all take text_97. getString needs a Context
   * whose resources are attached, which is why this runs from onCreate and not as a field
   * initializer.
   */
  private void loadSamples() {
    // Twelve entries, so the valid positions in this array run from 0 to 11.
    samples = new Sample[] {
            new Sample(
                    "http://dl.smusic.ir/Amir%20Tataloo%20-%20Bezar%20Too%20Hale%20Khodam%20Basham%20%5B128%5D.mp3",
                    "", getString( R.string.text_94 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Music/1397/1397/11/22/Amir%20Tataloo%20-%20Ghilivili%20%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl1.tilarmusic.ir/media/music/Persian-Artists/Amir%20Tataloo/Albums/Amir%20Tataloo%20-%20Barzakh%20320/Amir%20Tataloo%20-%20Hanoozam.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl1.tilarmusic.ir/media/music/Persian-Artists/Amir%20Tataloo/Albums/Amir%20Tataloo%20-%20Barzakh%20320/Amir%20Tataloo%20-%20Navazesh%202.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl1.tilarmusic.ir/media/music/Persian-Artists/Amir%20Tataloo/Albums/Amir%20Tataloo%20-%20Jahannam%20320/Amir%20Tataloo%20-%20Shab%20Ke%20Mishe.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Jahanam%5b128%5d/Amir-Tataloo-Beshmar%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Jahanam%5b128%5d/Amir-Tataloo-He%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Jahanam%5b128%5d/Amir-Tataloo-Jahanam%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl1.tilarmusic.ir/media/music/Persian-Artists/Amir%20Tataloo/Albums/Tatality/Amir-Tataloo-Khabam-Nemibareh.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Jahanam%5b128%5d/Amir-Tataloo-Maskhare-Bazi%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Jahanam%5b128%5d/Amir-Tataloo-Navazesh%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 ),
            new Sample(
                    "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Jahanam%5b128%5d/Amir-Tataloo-Shabe-Tire%5b128%5d.mp3",
                    "", getString( R.string.text_97 ), getString( R.string.text_95 ),
                    R.drawable.amir_tataloo_artist_photo, 0 )
    };
  }

  /**
   * Sends the playlist to AudioPlayerService; the track listeners call it before opening the player.
   */
  final void playSamples() {
    // The Intent names the service class directly, so no intent filter is needed to reach it.
    Intent intent = new Intent(this, AudioPlayerService.class);
    // The whole playlist travels as a single extra under the key "samples", not just the tapped
    // track.
    intent.putExtra("samples", samples);
    // getSimpleName yields "AlbumsMain", so renaming the class also changes the playlist name the
    // service receives.
    intent.putExtra("playListName", AlbumsMain.class.getSimpleName());
    // ExoPlayer's Util.startForegroundService calls Context.startForegroundService on API 26 and
    // newer and plain startService below that, so this one call covers every API level.
    Util.startForegroundService(this, intent);
  }

  /**
   * Looks up button_1 through button_29 in the inflated layout and gives each one its own
   * listener, built with this activity. This must run after setContentView. A missing id makes
   * findViewById return null, so the following setOnClickListener call throws; a view that is not
   * a FrameLayout fails the cast.
   */
  public void setButtonListeners() {
    FrameLayout button1 = ( (FrameLayout) findViewById(R.id.button_1) );
    button1.setOnClickListener(new AlbumsMainOpenBarzakh1Listener(this));

    FrameLayout button2 = ( (FrameLayout) findViewById(R.id.button_2) );
    button2.setOnClickListener(new OpenBarzakh2Listener(this));

    FrameLayout button3 = ( (FrameLayout) findViewById(R.id.button_3) );
    button3.setOnClickListener(new OpenBarzakh3Listener(this));

    FrameLayout button4 = ( (FrameLayout) findViewById(R.id.button_4) );
    button4.setOnClickListener(new OpenBarzakh4Listener(this));

    FrameLayout button5 = ( (FrameLayout) findViewById(R.id.button_5) );
    button5.setOnClickListener(new OpenBarzakh5Listener(this));

    FrameLayout button6 = ( (FrameLayout) findViewById(R.id.button_6) );
    button6.setOnClickListener(new OpenBarzakh9Listener(this));

    FrameLayout button7 = ( (FrameLayout) findViewById(R.id.button_7) );
    button7.setOnClickListener(new OpenBarzakh10Listener(this));

    FrameLayout button8 = ( (FrameLayout) findViewById(R.id.button_8) );
    // Buttons 8 to 19 form a run of twelve, the same count as the entries that loadSamples
    // creates.
    button8.setOnClickListener(new BezarTooHaleKhodamPlayListener(this));

    FrameLayout button9 = ( (FrameLayout) findViewById(R.id.button_9) );
    button9.setOnClickListener(new AlbumsMainGhililiAudioListener(this));

    FrameLayout button10 = ( (FrameLayout) findViewById(R.id.button_10) );
    button10.setOnClickListener(new AlbumsMainHanoozamAudioListener(this));

    FrameLayout button11 = ( (FrameLayout) findViewById(R.id.button_11) );
    button11.setOnClickListener(new AlbumsMainNavazeshTwoAudioListener(this));

    FrameLayout button12 = ( (FrameLayout) findViewById(R.id.button_12) );
    button12.setOnClickListener(new ShabKeMisheTilarPlayListener(this));

    FrameLayout button13 = ( (FrameLayout) findViewById(R.id.button_13) );
    button13.setOnClickListener(new BeshmarAlbumPlayListener(this));

    FrameLayout button14 = ( (FrameLayout) findViewById(R.id.button_14) );
    button14.setOnClickListener(new AlbumsMainHeAudioListener(this));

    FrameLayout button15 = ( (FrameLayout) findViewById(R.id.button_15) );
    button15.setOnClickListener(new JahanamAlbumPlayListener(this));

    FrameLayout button16 = ( (FrameLayout) findViewById(R.id.button_16) );
    button16.setOnClickListener(new KhabamNemibarehPlayListener(this));

    FrameLayout button17 = ( (FrameLayout) findViewById(R.id.button_17) );
    button17.setOnClickListener(new AlbumsMainMaskhareAudioListener(this));

    FrameLayout button18 = ( (FrameLayout) findViewById(R.id.button_18) );
    button18.setOnClickListener(new AlbumsMainNavazeshAudioListener(this));

    FrameLayout button19 = ( (FrameLayout) findViewById(R.id.button_19) );
    button19.setOnClickListener(new ShabeTirePlayListener(this));

    FrameLayout button20 = ( (FrameLayout) findViewById(R.id.button_20) );
    // Buttons 20 to 26 take the listeners whose names end in VideoListener.
    button20.setOnClickListener(new YeChiziVideoListener(this));

    FrameLayout button21 = ( (FrameLayout) findViewById(R.id.button_21) );
    button21.setOnClickListener(new AlbumsMainBezarVideoListener(this));

    FrameLayout button22 = ( (FrameLayout) findViewById(R.id.button_22) );
    button22.setOnClickListener(new HesseMamooliVideoListener(this));

    FrameLayout button23 = ( (FrameLayout) findViewById(R.id.button_23) );
    button23.setOnClickListener(new AlbumsMainKhabamVideoListener(this));

    FrameLayout button24 = ( (FrameLayout) findViewById(R.id.button_24) );
    button24.setOnClickListener(new KhooneKhoobeVideoListener(this));

    FrameLayout button25 = ( (FrameLayout) findViewById(R.id.button_25) );
    button25.setOnClickListener(new MaghzeDarRafteVideoListener(this));

    FrameLayout button26 = ( (FrameLayout) findViewById(R.id.button_26) );
    button26.setOnClickListener(new AlbumsMainNagofteVideoListener(this));

    FrameLayout button27 = ( (FrameLayout) findViewById(R.id.button_27) );
    // Buttons 27 to 29 come after the video buttons in id order, but they take OpenBarzakh
    // listeners like buttons 1 to 7.
    button27.setOnClickListener(new OpenBarzakh6Listener(this));

    FrameLayout button28 = ( (FrameLayout) findViewById(R.id.button_28) );
    button28.setOnClickListener(new OpenBarzakh7Listener(this));

    FrameLayout button29 = ( (FrameLayout) findViewById(R.id.button_29) );
    button29.setOnClickListener(new OpenBarzakh8Listener(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first so AppCompat can set up its delegate before any content view is
    // installed.
    super.onCreate( savedInstanceState );
    // Inflating the layout here lets every later findViewById, including those in
    // setButtonListeners, find its view.
    setContentView( R.layout.activity_albums_main );

    favorites = new FavoritesStore(this);
    // The helper is built on the window's decor view, the root of the whole window, which includes
    // the toolbar.
    final PageHelper pageHelper = new PageHelper(getWindow().getDecorView());
    pageHelper.applyWindowSettings();

    Intent intent = getIntent();
    // hasExtra guards the read, so a page opened without a search keeps searchQuery as the empty
    // string and applySearchQuery is never called.
    if (intent.hasExtra("Search")) {
      searchQuery = intent.getStringExtra("Search");
      pageHelper.applySearchQuery(searchQuery);
    }

    // JELLY_BEAN_MR1 is API level 17; only devices below it get the legacy layout step.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      pageHelper.applyLegacyLayout();
    }

    Toolbar toolbar = (Toolbar) findViewById( R.id.toolbar );
    // The font is loaded here and applied to the toolbar before the toolbar becomes the action
    // bar.
    pageHelper.applyFont(toolbar, FontLoader.load( this, R.font.iransans ));
    // This must come before getSupportActionBar, which returns the bar backed by this toolbar only
    // after it has been installed.
    setSupportActionBar( toolbar );
    // These two flags show the up arrow, and its taps reach onOptionsItemSelected as
    // android.R.id.home.
    getSupportActionBar().setDisplayHomeAsUpEnabled( true );
    getSupportActionBar().setDisplayShowHomeEnabled( true );

    pageHelper.setupFavorites(this, favorites);
    // The listeners go in before loadSamples fills the array. That order works because clicks are
    // dispatched only after onCreate returns, and by then samples is set.
    setButtonListeners();
    loadSamples();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Both items come from the shared toolbar_menu resource and are hidden right after inflation;
    // returning true lets the menu be shown.
    getMenuInflater().inflate( R.menu.toolbar_menu, menu );
    menu.findItem(R.id.action_search).setVisible(false);
    menu.findItem(R.id.action_fav).setVisible(false);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if(id == android.R.id.home) {
      // There is no return here, so the id is still compared below; it matches neither branch and
      // ends in super.
      onBackPressed();
    }

    if(id == R.id.action_fav) {
      // The star's state is read from the icon itself rather than from the store. A ConstantState
      // equal to that of a freshly loaded toolbar_star_off means the star is off, so this tap
      // turns it on. Any other icon counts as on.
      if (item.getIcon().getConstantState().equals(getResources().getDrawable( R.drawable.toolbar_star_off ).getConstantState())) {
        item.setIcon( R.drawable.toolbar_star_on );
        // Stored as the pair ("favs", "AlbumsMain"); removeFavorite below must use the same two
        // strings to undo it.
        favorites.addFavorite("favs","AlbumsMain");
        return true;
      } else {
        item.setIcon( R.drawable.toolbar_star_off );
        favorites.removeFavorite("favs","AlbumsMain");
        return true;
      }
    }

    if(id == R.id.action_search) {
      // Opens SearchPage through ActivityLauncher and consumes the event by returning true.
      ActivityLauncher.openActivity(this, SearchPage.class);
      return true;
    }

    // Items not handled above, including home after onBackPressed, fall to the AppCompat default
    // handling.
    return super.onOptionsItemSelected( item );
  }
}
