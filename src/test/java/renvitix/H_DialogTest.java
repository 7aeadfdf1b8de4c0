/*
 * Exercises H_Dialog, an activity built from string extras for title, text, button name, type,
 * link and icon URL. The tests check the texts and an icon loaded from LocalServer, that
 * recreation keeps them, that the logo re-enables after a delay, that the button opens the link
 * and finishes, and that destroy ends the activity's background thread. The button test traps
 * System.exit with a temporary SecurityManager and always restores the previous one.
 */
package renvitix;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;
import java.time.Duration;

import eu.solrodex.tataloo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H_DialogTest {

    /**
     * Every extra is a string; stricon may be null when a test does not care about the icon.
     */
    private static ActivityController<H_Dialog> open(String strtype, String stricon) {
        Intent intent = new Intent().putExtra("strtitr", "Title").putExtra("strtext", "Body")
                .putExtra("strbtnname", "Go").putExtra("strtype", strtype)
                .putExtra("strlink", "https://example.invalid/page").putExtra("stricon", stricon);
        return Robolectric.buildActivity(H_Dialog.class, intent).setup();
    }

    private static String text(H_Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMessageAndIconAndKeepsThemWhenRecreated() throws Exception {
        try (LocalServer server = new LocalServer(LocalServer.PNG)) {
            ActivityController<H_Dialog> controller = open("link", server.url("/icon.png"));
            H_Dialog dialog = controller.get();
            // The icon loads in the background and posts back to the main looper, so await idles
            // the looper until a bitmap arrives.
            LocalServer.await(() -> dialog.logoView.getDrawable() instanceof BitmapDrawable);
            assertEquals("Title", text(dialog, R.id.h_tv_dialog_title));
            assertEquals("Body", text(dialog, R.id.h_tv_dialog_description));
            assertEquals("Go", text(dialog, R.id.h_btn_dialog_download));

            // Recreation destroys and rebuilds the activity with the same intent, so the texts
            // come back from the extras.
            controller.recreate();
            assertEquals("Title", text(controller.get(), R.id.h_tv_dialog_title));
            assertEquals("Go", text(controller.get(), R.id.h_btn_dialog_download));
        }
    }

    @Test
    public void logoIsEnabledAgainAfterItsDelay() {
        ImageView logo = open("link", null).get().logoView;
        logo.setEnabled(false); // nothing in the app disables it; the delay's effect shows only so
        // Three seconds of looper time runs the delayed re-enable.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(logo.isEnabled());
    }

    @Test
    public void buttonOpensLinkAndFinishes() {
        H_Dialog dialog = open("link", null).get();
        // every action ends in System.exit(0): refuse it, the listener catches the refusal
        SecurityManager previous = System.getSecurityManager();
        // checkPermission is left empty, so installing and later removing this manager, and
        // everything else, stays allowed; only exit is refused.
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
            dialog.downloadButton.performClick();
        } finally {
            // Restored in finally so the refusing manager never outlives this test.
            System.setSecurityManager(previous);
        }

        // The activity was started before the exit attempt, so its intent is recorded.
        Intent started = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.invalid/page", started.getDataString());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void closeFinishesAndDestroyEndsItsThread() throws Exception {
        ActivityController<H_Dialog> controller = open("link", null);
        H_Dialog dialog = controller.get();
        dialog.findViewById(R.id.h_btn_dialog_close).performClick();
        assertTrue(dialog.isFinishing());
        controller.destroy();
        // Waits at most one second; by then destroy must have stopped the thread.
        dialog.sleepyThread.join(1000);
        assertFalse(dialog.sleepyThread.isAlive());
    }
}
