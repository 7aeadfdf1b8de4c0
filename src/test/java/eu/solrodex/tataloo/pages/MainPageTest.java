/*
 * Robolectric tests for the main menu activity, which is rebuilt before each test. click() clicks
 * a view and removes the activity intent that click started. accept() presses a dialog's positive
 * button and drains the main looper so the button's work runs. The tests cover navigation, layout
 * direction, store links, the rating dialog shown on opening, and back and exit handling. For
 * exit, AudioPlayerService can be reported as running through the shadow ActivityManager.
 */
package eu.solrodex.tataloo.pages;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import eu.solrodex.tataloo.R;

import java.security.Permission;
import java.util.Collections;

import me.miritix.libs.media.AudioPlayerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    private MainPage page;

    @Before
    public void open() {
        // A new page for each test keeps started intents from one test out of the next.
        // ShadowAlertDialog state is static, and it is reset explicitly where that matters.
        page = Robolectric.buildActivity(MainPage.class).setup().get();
    }

    private Intent click(int id) {
        page.findViewById(id).performClick();
        // Returns null when the click started no activity.
        return shadowOf(page).getNextStartedActivity();
    }

    private static void accept(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button handler may post work to the main looper; idling runs it before the test
        // checks the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonsOpenTheirPages() {
        // button_2 and button_7 both open AlbumsMain, and button_12 opens the settings page.
        int[] ids = {R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_5,
                R.id.button_6, R.id.button_7, R.id.button_12};
        Class<?>[] pages = {Page1.class, AlbumsMain.class, Page3.class, Page4.class, Page5.class,
                Page6.class, AlbumsMain.class, ConfigsPage.class};
        for (int i = 0; i < ids.length; i++) {
            Intent open = click(ids[i]);
            assertEquals(pages[i].getName(), open.getComponent().getClassName());
            Robolectric.buildActivity(pages[i].asSubclass(Activity.class), open).setup();
        }
        // button_10 starts no activity, so the queue of started activities stays empty after its
        // click.
        page.findViewById(R.id.button_10).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void pageIsLaidOutRightToLeft() {
        assertEquals(View.LAYOUT_DIRECTION_RTL, page.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void storeButtonsOpenThePlayStore() {
        Intent developer = click(R.id.button_8);
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=SampleStudio", developer.getDataString());
        assertEquals("com.android.vending", developer.getPackage());
        Intent listing = click(R.id.button_9);
        assertEquals("https://play.google.com/store/apps/details?id=eu.solrodex.tataloo", listing.getDataString());
        assertEquals("com.android.vending", listing.getPackage());
        // Only the listing intent is checked for FLAG_ACTIVITY_NEW_TASK.
        assertTrue((listing.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void commentDialogShowsUntilAccepted() {
        // The rating dialog is shown during setup, so it is already the latest dialog when the
        // test starts.
        AlertDialog comment = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(comment.isShowing());
        accept(comment);
        assertEquals("https://play.google.com/store/apps/details?id=eu.solrodex.tataloo",
                shadowOf(page).getNextStartedActivity().getDataString());
        // Reset clears the remembered dialog. A second MainPage must then show none, which proves
        // that acceptance is stored and checked on opening.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainPage.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backAsksThenFinishesWithoutTheService() {
        // Only the ACTION_DOWN of back is dispatched, and the page answers it with a confirmation
        // dialog.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        accept(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(page.isFinishing());
        // With no service running, accepting finishes the activity instead of moving the task to
        // the back.
        assertFalse(shadowOf(page).isTaskMovedToBack());
    }

    @Test
    public void exitEndsTheAppWithoutTheService() {
        // The page ends the process with System.exit. This security manager throws in checkExit,
        // turning that call into a catchable exception that carries the status. checkPermission is
        // overridden to allow everything else, including putting the previous manager back.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            page.findViewById(R.id.button_11).performClick();
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Always put back, so later tests do not run under this manager.
            System.setSecurityManager(previous);
        }
        assertFalse(shadowOf(page).isTaskMovedToBack());
    }

    @Test
    public void exitOnlyHidesTheAppWhileTheServiceRuns() {
        // A RunningServiceInfo naming AudioPlayerService makes the page treat the player as
        // running; only its component is set.
        ActivityManager.RunningServiceInfo audio = new ActivityManager.RunningServiceInfo();
        audio.service = new ComponentName(page, AudioPlayerService.class);
        shadowOf((ActivityManager) page.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(audio));
        page.findViewById(R.id.button_11).performClick();
        // With the service running, exit moves the task to the back instead of ending the process,
        // and back followed by accept leaves the page open.
        assertTrue(shadowOf(page).isTaskMovedToBack());
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        accept(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(page.isFinishing());
    }
}
