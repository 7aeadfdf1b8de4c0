/*
 * Exercises H_ImgShow. It loads an image from the "strimg" URL and keeps its button disabled for a
 * delay; on click it opens the "strlink" link in a specific installed app and finishes. Closing
 * also finishes the activity, and destroy ends its background thread.
 */
package renvitix;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import eu.solrodex.tataloo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H_ImgShowTest {

    @Test
    public void showsImageThenItsButtonOpensTelegramAfterDelay() throws Exception {
        try (LocalServer server = new LocalServer(LocalServer.PNG)) {
            Intent intent = new Intent().putExtra("strimg", server.url("/img.png"))
                    .putExtra("strtype", "popup").putExtra("strlink", "https://t.me/x");
            H_ImgShow show = Robolectric.buildActivity(H_ImgShow.class, intent).setup().get();
            // The image arrives through a background load posted to the main looper.
            LocalServer.await(() -> show.imageView.getDrawable() instanceof BitmapDrawable);

            assertFalse(show.button.isEnabled());
            // Three seconds of looper time runs the button's delayed enable.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(show.button.isEnabled());

            PackageInfo telegram = new PackageInfo();
            telegram.packageName = "org.telegram.messenger";
            // The package is installed in the shadow package manager so the click can target it;
            // the started intent carries that package name.
            shadowOf(show.getPackageManager()).installPackage(telegram);
            show.button.performClick();
            Intent started = shadowOf(show).getNextStartedActivity();
            assertEquals("org.telegram.messenger", started.getPackage());
            assertEquals("https://t.me/x", started.getDataString());
            assertTrue(show.isFinishing());
        }
    }

    @Test
    public void closeFinishesAndDestroyEndsItsThread() throws Exception {
        // Built with no extras at all; the close path must still work without an image or link.
        ActivityController<H_ImgShow> controller = Robolectric.buildActivity(H_ImgShow.class).setup();
        H_ImgShow show = controller.get();
        show.findViewById(R.id.h_btn_imgshow_close).performClick();
        assertTrue(show.isFinishing());
        controller.destroy();
        // One second at most; destroy must have ended the thread.
        show.sleepyThread.join(1000);
        assertFalse(show.sleepyThread.isAlive());
    }
}
