/*
 * Sends the "H_<package>.RUN_DATA" intent to MyTaskController for notification 7 and checks how it
 * handles the "rAction" extra and a lenient JSON "data" extra. The expected outcomes are
 * cancelling the notification, starting H_Dialog or a link view, and POSTing click or dismiss
 * reports with the stored token to a LocalServer. setUp posts the notification and stores the
 * token "tok" first, since both are read while the intent is handled.
 */
package renvitix;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTaskControllerTest {
    private Application app;
    private NotificationManager nm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 7 must exist so the tests can see it cancelled.
        nm.notify(7, new Notification.Builder(app, "push").setSmallIcon(android.R.drawable.ic_dialog_info).build());
        // commit() writes synchronously, so the token is there before the service reads it.
        app.getSharedPreferences("H_JsonPushUtil", 0).edit().putString("firebaseToken", "tok").commit();
    }

    private void send(String rAction, String data) {
        Intent intent = new Intent("H_" + app.getPackageName() + ".RUN_DATA").putExtra("notId", 7);
        if (rAction != null)
            intent.putExtra("rAction", rAction);
        if (data != null)
            intent.putExtra("data", data);
        // onHandleIntent is called directly on the test thread, so reports and activity starts are
        // done when send returns.
        Robolectric.buildService(MyTaskController.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void tapCancelsOpensDialogAndReportsClick() throws Exception {
        try (LocalServer server = new LocalServer("{}".getBytes())) {
            // The JSON uses single quotes and bare keys, and the test relies on them being
            // accepted.
            send("clickAction", "{type:'dialog', strtitr:'Hi', strtype:'link', messageId:'m1',"
                    + " sendClicksStaticWebServiceUrl:'" + server.url("/click") + "'}");

            assertNull(shadowOf(nm).getNotification(7));
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(H_Dialog.class.getName(), started.getComponent().getClassName());
            assertEquals("Hi", started.getStringExtra("strtitr"));
            assertEquals("link", started.getStringExtra("strtype"));
            // Exactly one report, already received, because handling ran synchronously.
            assertEquals(1, server.bodies.size());
            assertTrue(server.bodies.get(0).contains("messageId=m1"));
            assertTrue(server.bodies.get(0).contains("firebaseToken=tok"));
        }
    }

    @Test
    public void tapWithoutActionOpensLinkAfterDelay() throws Exception {
        // With no rAction, the "task" and "delay" fields drive the action, and the link opens
        // after 50 ms.
        send(null, "{type:'link', task:'click', delay:50, strlink:'https://t.me/x'}");

        LocalServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://t.me/x", started.getDataString());
        // NEW_TASK is required because the start comes from a non-activity context.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void dismissRetriesReportFourTimesAndOpensNothing() throws Exception {
        // The reply is not JSON, which the controller treats as a failure and retries.
        try (LocalServer server = new LocalServer("not json".getBytes())) {
            send("dismissAction", "{type:'dialog', messageId:'m2',"
                    + " sendDismissStaticWebServiceUrl:'" + server.url("/dismiss") + "'}");

            assertNull(shadowOf(nm).getNotification(7));
            // Four requests in all, each with the same body.
            assertEquals(4, server.bodies.size());
            assertTrue(server.bodies.get(3).contains("messageId=m2"));
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void badOrMissingDataDoesNothing() {
        // First an unclosed brace, then no data at all; neither starts an activity.
        send("clickAction", "{type:'dialog'");
        send("clickAction", null);

        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
