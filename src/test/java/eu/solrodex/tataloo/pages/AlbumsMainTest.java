/*
 * Robolectric tests for the albums screen. Each test builds AlbumsMain or a Barzakh page, clicks
 * views by id, and reads the intents the shadows recorded to see which activity or service each
 * click started. The album test also builds every opened page from the intent it received, so a
 * crash during that page's setup fails the test. The track test walks each page's track buttons in
 * order and pairs the service intent with the player intent started by the same click. The
 * favourite test reads the "favs" set in the "settings" preferences, which the toggle writes.
 */
package eu.solrodex.tataloo.pages;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import eu.solrodex.tataloo.R;

import java.util.Collections;
import java.util.Set;

import me.miritix.libs.media.AudioActivity;
import me.miritix.libs.media.AudioPlayerService;
import me.miritix.libs.media.Sample;
import me.miritix.libs.media.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumsMainTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh activity.
     * setup() takes it through create, start and resume, so its views exist.
     */
    private final AlbumsMain albums = Robolectric.buildActivity(AlbumsMain.class).setup().get();

    @Test
    public void albumButtonsOpenTheirPages() {
        // ids and pages are parallel arrays: the button at index i must open the page at index i.
        // The order is not numeric: button_6 and button_7 open Barzakh9 and Barzakh10, and
        // button_27 to button_29 open Barzakh6 to Barzakh8.
        int[] ids = {R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_5,
                R.id.button_6, R.id.button_7, R.id.button_27, R.id.button_28, R.id.button_29};
        Class<?>[] pages = {Barzakh1.class, Barzakh2.class, Barzakh3.class, Barzakh4.class, Barzakh5.class,
                Barzakh9.class, Barzakh10.class, Barzakh6.class, Barzakh7.class, Barzakh8.class};
        for (int i = 0; i < ids.length; i++) {
            albums.findViewById(ids[i]).performClick();
            // getNextStartedActivity removes the oldest recorded intent, so each click's intent is
            // used up before the next click.
            Intent open = shadowOf(albums).getNextStartedActivity();
            assertEquals(pages[i].getName(), open.getComponent().getClassName());
            // Building the page from the very intent it was sent checks that it can be created
            // with those extras.
            Robolectric.buildActivity(pages[i].asSubclass(Activity.class), open).setup();
        }
    }

    /**
     * Every track button of every page sends its page's playlist and opens the player on the
     * playlist entry of the same place, so that the service finds the track it is asked for.
     */
    @Test
    public void trackButtonsSendThePlaylistAndOpenThePlayerOnTheirTrack() {
        // Parallel arrays: pages[p] has counts[p] track buttons with consecutive ids starting at
        // button_<first[p]>. For AlbumsMain that is button_8 through button_19 (8 + 12 - 1).
        Class<?>[] pages = {AlbumsMain.class, Barzakh2.class, Barzakh3.class, Barzakh4.class, Barzakh5.class,
                Barzakh6.class, Barzakh7.class, Barzakh8.class, Barzakh9.class, Barzakh10.class};
        int[] first = {8, 1, 1, 1, 1, 1, 1, 1, 1, 1};
        int[] counts = {12, 16, 9, 9, 13, 7, 9, 15, 4, 9};
        for (int p = 0; p < pages.length; p++) {
            Activity page = Robolectric.buildActivity(pages[p].asSubclass(Activity.class)).setup().get();
            ShadowActivity shadow = shadowOf(page);
            for (int k = 0; k < counts[p]; k++) {
                // The id is looked up by name so the loop can build button_8, button_9 and so on.
                // An unknown name gives 0, findViewById then finds nothing, and the click throws.
                int id = page.getResources().getIdentifier("button_" + (first[p] + k), "id", page.getPackageName());
                page.findViewById(id).performClick();
                Intent service = shadow.getNextStartedService();
                assertEquals(AudioPlayerService.class.getName(), service.getComponent().getClassName());
                // The playlist is named after the page class's simple name, and it always holds
                // every track of the page, whichever button was clicked.
                assertEquals(pages[p].getSimpleName(), service.getStringExtra("playListName"));
                Parcelable[] samples = service.getParcelableArrayExtra("samples");
                assertEquals(counts[p], samples.length);
                Intent player = shadow.getNextStartedActivity();
                assertEquals(AudioActivity.class.getName(), player.getComponent().getClassName());
                // The k-th button must open the player on the k-th sample's uri. If layout order
                // and playlist order drift by one, this assertion fails.
                assertEquals(((Sample) samples[k]).uri, player.getStringExtra("uri"));
            }
        }
    }

    @Test
    public void videoButtonOpensTheVideoScreen() {
        albums.findViewById(R.id.button_20).performClick();
        Intent video = shadowOf(albums).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("uri").contains("Ye%20Chizi%20Begoo"));
    }

    @Test
    public void favouriteToggleAddsThenRemoves() {
        // Runs the tasks posted during setup, so the toolbar menu holds its items before findItem
        // is called.
        shadowOf(Looper.getMainLooper()).idle();
        MenuItem fav = ((Toolbar) albums.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_fav);
        // Two selections of the same item must first add and then remove the page's simple name,
        // so the toggle depends on the current contents of the set.
        albums.onOptionsItemSelected(fav);
        assertTrue(favourites().contains("AlbumsMain"));
        albums.onOptionsItemSelected(fav);
        assertFalse(favourites().contains("AlbumsMain"));
    }

    /**
     * Reads the set straight from shared preferences with an empty default, so a missing key
     * counts as not a favourite instead of returning null.
     */
    private static Set<String> favourites() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0)
                .getStringSet("favs", Collections.<String>emptySet());
    }
}
