/*
 * Runs the app's startup inside Robolectric from a main method. main drives the start test through
 * JUnitCore. start launches the launcher activity, advances the main looper two seconds so delayed
 * posts run, then launches in turn each activity the app asked to start. Finally it prints the
 * last screen's visible texts and buttons, and any dialog showing over it. print and label walk
 * the view tree recursively.
 */
package eu.solrodex.tataloo;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with Robolectric as the host: launches the manifest's launcher
 * activity, lets its delays run, and prints the screen that is showing. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code is 0 on success and 1 when the test failed, so a script can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A launcher activity must be declared in the manifest; without one the intent is null and
        // launchActivity fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launchActivity(launch);
        // Runs work posted up to two seconds ahead, such as a timed move to the next screen,
        // before the loop looks for started activities.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next;
        // Robolectric only records startActivity calls; each one is popped in order here and
        // launched for real.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            activity = launchActivity(next);
            // idle runs only the tasks due now; the clock is not moved again.
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        // Only the most recently created dialog is checked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog over it:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    private static Activity launchActivity(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start, post-create and resume, then makes the activity visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Prints each shown text, and each clickable view as a button with its id and label. */
    private static void print(View view, String indent) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A clickable view with an id prints once with its gathered label and its children are not
        // visited, so their texts do not print twice; a clickable view without an id falls
        // through.
        if (view.isClickable() && view.getId() != View.NO_ID) {
            System.out.println(indent + "[button " + view.getResources().getResourceEntryName(view.getId())
                    + "] " + label(view));
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    private static String label(View view) {
        // Order: the view's own text, then its content description, then its children's labels
        // joined with nothing between, hidden children included. An image described "Play" beside
        // the text "Now" gives "PlayNow"; with none of these the label is empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view.getContentDescription() != null) {
            return view.getContentDescription().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(label(group.getChildAt(i)));
            }
        }
        return text.toString();
    }
}
