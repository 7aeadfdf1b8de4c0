/*
 * Checks that the launch intent for the app's package targets SplashPage, and that the splash
 * hands over to MainPage after a delay of more than 1900 and at most 2000 ms of main-looper time.
 * The clock is advanced in two steps: at 1900 ms nothing has started, and after 100 ms more
 * MainPage has started and the splash is finishing.
 */
package eu.solrodex.tataloo.pages;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashPageTest {

    @Test
    public void launcherHandsOverToMainPageAfterItsDelay() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("eu.solrodex.tataloo");
        assertEquals(SplashPage.class.getName(), launch.getComponent().getClassName());
        ActivityController<SplashPage> splash = Robolectric.buildActivity(SplashPage.class, launch).setup();
        // idleFor advances the simulated clock, so the delay passes without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainPage.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }
}
