/*
 * Builds notifications from a NotificationConfig under Robolectric. The image comes from a local
 * HTTP server that is started before and stopped after each test. One test checks big-picture
 * style, action order, priority, channel and the Pushe icon; the other checks big-text style and
 * the default icon, and checks that an image that fails to download makes build() throw
 * NotificationException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.app.Notification;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationFactoryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String image;

    @Before
    public void serveImage() throws Exception {
        // The server sends a real PNG taken from the app resources, so the factory has an image it
        // can decode.
        byte[] png;
        try (InputStream in = app.getResources().openRawResource(co.ronash.pushe.R.drawable.ic_pushe)) {
            png = in.readAllBytes();
        }
        // Port 0 lets the system pick a free port. The actual port is read back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img.png", exchange -> {
            // The response length is declared before the body is written, as HttpServer requires.
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        server.start();
        image = "http://127.0.0.1:" + server.getAddress().getPort() + "/img.png";
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, so each test's server is gone before the next one
        // starts.
        server.stop(0);
    }

    /**
     * Builds one button with text, sort order and action. The action may be null, as for "Later".
     */
    private static NotificationConfig.ButtonInfo button(String text, int order, Action action) {
        NotificationConfig.ButtonInfo button = new NotificationConfig.ButtonInfo();
        button.text = text;
        button.order = order;
        button.action = action;
        return button;
    }

    @Test
    public void buildsBigPictureWithButtonsPriorityAndChannel() throws Exception {
        NotificationConfig config = new NotificationConfig();
        config.title = "Title";
        config.message = "Text";
        config.bigPictureUrl = image;
        config.priority = -1;
        config.channelId = "news";
        // With this flag the small icon is the Pushe drawable; without it, the second test gets
        // the launcher icon.
        config.usePusheIcon = true;
        config.payload = ActionType.APP.factory.create(new DataMap());
        config.buttons = new ArrayList<>();
        // The buttons are added in reverse order, so the sort by their order field is what puts
        // "Open" before "Later" in the actions.
        config.buttons.add(button("Later", 2, null));
        config.buttons.add(button("Open", 1, ActionType.APP.factory.create(new DataMap())));
        config.buttons.sort(new ButtonComparator(new NotificationConfig.Creator()));

        Notification notification = new NotificationFactory(app, config, 5).build();

        assertEquals("Title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Text", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        // The picture extra is present only because the image was fetched from the local server.
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertEquals(2, notification.actions.length);
        assertEquals("Open", notification.actions[0].title.toString());
        assertEquals("Later", notification.actions[1].title.toString());
        assertEquals(-1, notification.priority);
        assertEquals("news", notification.getChannelId());
        assertEquals(co.ronash.pushe.R.drawable.ic_pushe, notification.getSmallIcon().getResId());
    }

    @Test
    public void buildsBigTextAndFailsWhenTheBackgroundDoesNotDownload() throws Exception {
        NotificationConfig config = new NotificationConfig();
        config.title = "Title";
        config.message = "Text";
        // A bigText with no picture leads to BigTextStyle carrying the full text.
        config.bigText = "All of the text";
        config.priority = 2;
        Notification notification = new NotificationFactory(app, config, 6).build();
        assertEquals(Notification.BigTextStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("All of the text", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(2, notification.priority);
        assertEquals(eu.solrodex.tataloo.R.drawable.ic_launcher, notification.getSmallIcon().getResId());

        // The server has no handler for this path, so the background image download fails and
        // build() must throw.
        config.backgroundImageUrl = image.replace("/img.png", "/missing.png");
        try {
            new NotificationFactory(app, config, 7).build();
            fail();
        } catch (NotificationException expected) {
        }
    }
}
