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
 * Track-list page with one button per track, a favorites toggle in the toolbar and a playlist that
 * can be handed to the audio service.
 */
public class Barzakh10 extends AppCompatActivity
{

    private FavoritesStore favorites;
    /**
     * This stays null until onCreate reaches loadSamples, so nothing before that point may read
     * it.
     */
    private Sample[] samples;
    /**
     * This stays empty unless the launching intent carries a "Search" extra.
     */
    private String searchQuery = "";

    /**
     * This runs from onCreate rather than a field initializer because getString needs the
     * activity's resources, and those are not reachable before the activity is attached.
     */
    private void loadSamples()
    {
        // There are nine entries for the nine buttons. Only the first uses text_94; the rest share
        // text_97.
        samples = new Sample[] {
                new Sample("http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo%20-%20Zire%20Hamkaf%20%5b128%5d/01%20Zire%20Hamkaf%20%5b128%5d.mp3",
                        "",
                        getString(R.string.text_94),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo%20-%20Zire%20Hamkaf%20%5b128%5d/02%20Age%20Rastesho%20Bekhai%20%5b128%5d.mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo%20-%20Zire%20Hamkaf%20%5b128%5d/03%20Ye%20Seda%20%5b128%5d.mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo%20-%20Zire%20Hamkaf%20%5b128%5d/04%20Bi%20To%20Mitarsam%20%5b128%5d.mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo%20-%20Zire%20Hamkaf%20%5b128%5d/05%20Rooze%20Jome%20%5b128%5d.mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo%20-%20Zire%20Hamkaf%20%5b128%5d/06%20Oon%20Rooz%20%5b128%5d.mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo%20-%20Zire%20Hamkaf%20%5b128%5d/07%20Bargard%20%5b128%5d.mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo%20-%20Zire%20Hamkaf%20%5b128%5d/08%20Ba%20Yade%20To%20%5b128%5d.mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0),
                new Sample("http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo%20-%20Zire%20Hamkaf%20%5b128%5d/09%20Yadet%20Basheh%20%5b128%5d.mp3",
                        "",
                        getString(R.string.text_97),
                        getString(R.string.text_95),
                        R.drawable.amir_tataloo_artist_photo, 0)
        };
    }

    /**
     * Sends the whole list to AudioPlayerService. If loadSamples has not run yet, the "samples"
     * extra is null.
     */
    final void playSamples()
    {
        Intent intent = new Intent(this, AudioPlayerService.class);
        intent.putExtra("samples", samples);
        // The playlist name is the class's simple name, so renaming the class changes what the
        // service receives.
        intent.putExtra("playListName", Barzakh10.class.getSimpleName());
        Util.startForegroundService(this, intent);
    }

    /**
     * Every button_N id must exist in activity_barzakh10. Otherwise findViewById returns null and
     * the setOnClickListener call throws.
     */
    public void setupButtonListeners() {
        FrameLayout button_1 = findViewById(R.id.button_1);
        button_1.setOnClickListener(new PlayZireHamkaf01Listener(this));

        FrameLayout button_2 = findViewById(R.id.button_2);
        button_2.setOnClickListener(new PlayZireHamkaf02Listener(this));

        FrameLayout button_3 = findViewById(R.id.button_3);
        button_3.setOnClickListener(new YeSedaPlayListener(this));

        FrameLayout button_4 = findViewById(R.id.button_4);
        button_4.setOnClickListener(new PlayBiToMitarsamListener(this));

        FrameLayout button_5 = findViewById(R.id.button_5);
        button_5.setOnClickListener(new PlayRoozeJomeListener(this));

        FrameLayout button_6 = findViewById(R.id.button_6);
        button_6.setOnClickListener(new eu.solrodex.tataloo.pages.PlayOonRoozListener(this));

        FrameLayout button_7 = findViewById(R.id.button_7);
        button_7.setOnClickListener(new PlayBargardListener(this));

        FrameLayout button_8 = findViewById(R.id.button_8);
        button_8.setOnClickListener(new PlayBaYadeToListener(this));

        FrameLayout button_9 = findViewById(R.id.button_9);
        button_9.setOnClickListener(new PlayYadetBashehListener(this));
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
        // The layout must be set before PageHelper wraps the decor view and before any
        // findViewById call below.
        setContentView(R.layout.activity_barzakh10);

        favorites = new FavoritesStore(this);

        PageHelper pageHelper = new PageHelper(getWindow().getDecorView());
        pageHelper.applyWindowSettings();

        Intent intent = getIntent();

        if (intent.hasExtra("Search")) {
            searchQuery = intent.getStringExtra("Search");
            pageHelper.applySearchQuery(searchQuery);
        }

        // This applies only on API levels below 17.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
            pageHelper.applyLegacyLayout();

        Toolbar toolbar = findViewById(R.id.toolbar);
        pageHelper.applyFont(toolbar, FontLoader.load(this,
                R.font.iransans));
        // This must come before getSupportActionBar, which returns the toolbar-backed bar only
        // after this call.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        pageHelper.setupFavorites(this, favorites);

        // Listeners are attached before samples exist. Clicks are delivered on the same thread
        // only after onCreate returns, so loadSamples has already run by then.
        setupButtonListeners();
        loadSamples();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        // Both items are hidden, so the action_fav and action_search branches below get no taps
        // from this menu while they stay hidden.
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
        // There is no return here. The id matches none of the later checks, so control ends in
        // super.onOptionsItemSelected.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        // Any icon other than toolbar_star_off counts as "on", so a tap while another icon is
        // shown removes the page rather than adding it.
        if (itemId == R.id.action_fav) {
            // The current star icon tells whether this page is already a favorite
            if (!(item.getIcon().getConstantState().equals(getResources().getDrawable(R.drawable.toolbar_star_off).getConstantState()))) {
                item.setIcon(R.drawable.toolbar_star_off);
                // The page key is a literal, not the class name. A rename must update it here and
                // in the add call below.
                favorites.removeFavorite("favs", "Barzakh10");
                return true;
            }
            item.setIcon(R.drawable.toolbar_star_on);
            favorites.addFavorite("favs", "Barzakh10");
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
