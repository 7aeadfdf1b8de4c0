package eu.solrodex.tataloo.pages;

import android.content.Intent;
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
import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.PageHelper;
import me.miritix.libs.media.AudioPlayerService;
import me.miritix.libs.media.Sample;

import unnamed.FontLoader;

/**
 * Track-list page with sixteen track buttons, a favorites toggle and a playlist that can be sent
 * to the audio service.
 */
public class Barzakh2 extends AppCompatActivity
{

    private FavoritesStore favorites;
    /**
     * This is null until loadSamples runs at the end of onCreate.
     */
    private Sample[] samples;
    /**
     * This keeps its empty default when the intent has no "Search" extra.
     */
    private String searchQuery = "";

    /**
     * This is called from onCreate because getString needs the activity's resources, which are not
     * reachable from a field initializer.
     */
    private void loadSamples()
    {
        // There are sixteen entries for the sixteen buttons. The first uses text_94 and every
        // later one uses text_97; all share text_95 and the same drawable.
        samples = new Sample[] {
                new Sample("http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20[128]/01%20-%20Beshmar%20[128].mp3",
                        "",
                        getString(R.string.text_94),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Barzakh%20[128]/Amir%20Tataloo%20-%20Begoo%20Key%20[128].mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20[128]/03%20-%20Dele%20Divoone%20[128].mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20[128]/04%20-%20Sadi%20Chand%20[128].mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20[128]/05%20-%20Sahebe%20Ghalbam%20Bash%20[128].mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20[128]/06%20-%20Miram%20(feat%20Merzhak)%20[128].mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20[128]/07%20-%20Mehmooni%20[128].mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20[128]/08%20-%20Shabe%20Tire%20[128].mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20[128]/09%20-%20Jahanam%20[128].mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20[128]/10%20-%20Bachehaye%20Kar%20[128].mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20[128]/11%20-%20Maskhare%20Bazi%20[128].mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20[128]/10%20-%20Bachehaye%20Kar%20[128].mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20[128]/13%20-%20Dele%20Man%20Havato%20Karde%20[128].mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20[128]/14%20-%20Shab%20Ke%20Mishe%20[128].mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20[128]/15%20-%20Shabe%20Yalda%20(feat%20Dejavu%20Band)%20[128].mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20[128]/16%20-%20Ghilivili%20[128].mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0)
        };
    }

    /**
     * Starts AudioPlayerService with the full list. It carries a null "samples" extra if called
     * before loadSamples.
     */
    final void playSamples()
    {
        Intent intent = new Intent(this, AudioPlayerService.class);
        // The array travels inside the intent, so Sample must stay a type that intent extras can
        // carry.
        intent.putExtra("samples", samples);
        // The service sees the class's simple name, so a class rename changes the playlist name.
        intent.putExtra("playListName", Barzakh2.class.getSimpleName());
        Util.startForegroundService(this, intent);
    }

    /**
     * Ids button_1 to button_16 must all exist in activity_barzakh2. A missing id makes
     * findViewById return null, and the following call throws.
     */
    public void setupButtonListeners() {
        FrameLayout Button_1 = findViewById(R.id.button_1);
        Button_1.setOnClickListener(new BeshmarPlayListener(this));

        FrameLayout Button_2 = findViewById(R.id.button_2);
        Button_2.setOnClickListener(new BegooKeyPlayListener(this));

        FrameLayout Button_3 = findViewById(R.id.button_3);
        Button_3.setOnClickListener(new DeleDivoonePlayListener(this));

        FrameLayout Button_4 = findViewById(R.id.button_4);
        Button_4.setOnClickListener(new SadiChandPlayListener(this));

        FrameLayout Button_5 = findViewById(R.id.button_5);
        Button_5.setOnClickListener(new Barzakh2Track05Listener(this));

        FrameLayout Button_6 = findViewById(R.id.button_6);
        Button_6.setOnClickListener(new Barzakh2Track06Listener(this));

        FrameLayout Button_7 = findViewById(R.id.button_7);
        Button_7.setOnClickListener(new Barzakh2Track07Listener(this));

        FrameLayout Button_8 = findViewById(R.id.button_8);
        Button_8.setOnClickListener(new Barzakh2Track08Listener(this));

        FrameLayout Button_9 = findViewById(R.id.button_9);
        Button_9.setOnClickListener(new Barzakh2Track09Listener(this));

        FrameLayout Button_10 = findViewById(R.id.button_10);
        Button_10.setOnClickListener(new PlayBachehayeKarListener(this));

        FrameLayout button_11 = findViewById(R.id.button_11);
        button_11.setOnClickListener(new MaskhareBaziPlayListener(this));

        FrameLayout button_12 = findViewById(R.id.button_12);
        button_12.setOnClickListener(new BachehayeKarPlayListener(this));

        FrameLayout button_13 = findViewById(R.id.button_13);
        button_13.setOnClickListener(new DeleManHavatoKardePlayListener(this));

        FrameLayout button_14 = findViewById(R.id.button_14);
        button_14.setOnClickListener(new ShabKeMisheAlbumPlayListener(this));

        FrameLayout button_15 = findViewById(R.id.button_15);
        button_15.setOnClickListener(new ShabeYaldaPlayListener(this));

        FrameLayout button_16 = findViewById(R.id.button_16);
        button_16.setOnClickListener(new GhilivilliPlayListener(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This must run before PageHelper reads the decor view and before any findViewById below.
        setContentView(R.layout.activity_barzakh2);

        favorites = new FavoritesStore(this);

        PageHelper pageHelper = new PageHelper(getWindow().getDecorView());
        pageHelper.applyWindowSettings();

        Intent intent = getIntent();

        // The query reaches PageHelper only when the extra is present; otherwise no search is
        // applied.
        if (intent.hasExtra("Search")) {
            searchQuery = intent.getStringExtra("Search");
            pageHelper.applySearchQuery(searchQuery);
        }

        // This runs only on API levels below 17.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
            pageHelper.applyLegacyLayout();

        Toolbar toolbar = findViewById(R.id.toolbar);
        pageHelper.applyFont(toolbar, FontLoader.load(this,
                R.font.iransans));
        // getSupportActionBar returns the toolbar-backed bar only after this call, so the two
        // lines below depend on it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // PageHelper gets the same FavoritesStore instance that the toggle in
        // onOptionsItemSelected writes to.
        pageHelper.setupFavorites(this, favorites);

        // Listeners go on before samples are built. Clicks are not delivered until onCreate
        // returns, by which time loadSamples has run.
        setupButtonListeners();
        loadSamples();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        // With search and favorites hidden, the matching branches in onOptionsItemSelected receive
        // no taps from this menu.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_fav).setVisible(false);
        return true;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();
        // There is no return after onBackPressed, so control falls through the remaining checks to
        // the super call.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        // The decision rests only on the icon currently shown: anything other than
        // toolbar_star_off is read as already a favorite. The icon and the stored entry stay in
        // step only if nothing else changes one without the other.
        if (itemId == R.id.action_fav) {
            // The current star icon tells whether this page is already a favorite
            if (!(item.getIcon().getConstantState().equals(getResources().getDrawable(R.drawable.toolbar_star_off).getConstantState()))) {
                item.setIcon(R.drawable.toolbar_star_off);
                // The "favs" key and the "Barzakh2" literal must match between remove and add.
                // They do not follow class renames.
                favorites.removeFavorite("favs", "Barzakh2");
                return true;
            }
            item.setIcon(R.drawable.toolbar_star_on);
            favorites.addFavorite("favs", "Barzakh2");
            return true;
        }
        if (itemId == R.id.action_search) {
            ActivityLauncher.openActivity(this, SearchPage.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
