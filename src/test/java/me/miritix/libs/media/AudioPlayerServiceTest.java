/*
 * Drives AudioPlayerService under Robolectric by calling onStartCommand directly with playlist or
 * seek intents built by LocalMedia, then inspects the service's player, notification, media
 * session and error flags. Every track points at the closed port, so tests that only check the
 * timeline, queue or notification never need real audio, and the error test relies on exactly that
 * failure. Wherever the service reacts asynchronously, the main looper is advanced through
 * LocalMedia.waitFor.
 */
package me.miritix.libs.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerServiceTest {
  /**
   * Built and created as a field, so each test instance starts with a freshly created service.
   */
  private final ServiceController<AudioPlayerService> controller = Robolectric.buildService(AudioPlayerService.class).create();
  private final AudioPlayerService service = controller.get();

  private void start(Intent intent) {
    // Bypasses startService, with flags 0 and start id 1, so the intent is handled synchronously
    // on the test thread.
    service.onStartCommand(intent, 0, 1);
  }

  @Test
  public void samePlaylistNameKeepsPlaybackOtherReplacesItAndUriSeeks() {
    start(LocalMedia.playlist("first", LocalMedia.CLOSED + "a", LocalMedia.CLOSED + "b", LocalMedia.CLOSED + "c"));
    // Captured once; the later asserts on this same object show that replacing the playlist reuses
    // the player.
    ExoPlayer player = service.getPlayer();
    assertEquals(3, player.getCurrentTimeline().getWindowCount());

    start(LocalMedia.playlist("first", LocalMedia.CLOSED + "x"));
    // A second intent with the same playlist name is ignored: the static samples array still holds
    // the three first tracks, not the single "x".
    assertEquals(3, AudioPlayerService.samples.length);

    start(LocalMedia.playlist("second", LocalMedia.CLOSED + "d", LocalMedia.CLOSED + "e"));
    assertEquals("second", service.playListName);
    assertEquals(2, player.getCurrentTimeline().getWindowCount());

    // An intent carrying only "uri" selects the matching sample: "e" is index 1 of the second
    // list, so window 1 and its title "title 1".
    start(new Intent().putExtra("uri", LocalMedia.CLOSED + "e"));
    assertEquals(1, player.getCurrentWindowIndex());
    assertEquals("title 1", service.getCurrentSample().title);
  }

  @Test
  public void notificationFollowsTrackAndItsCancelRebuildsPlayer() throws Exception {
    start(LocalMedia.playlist("list", LocalMedia.CLOSED + "a", LocalMedia.CLOSED + "b"));
    NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    // Id 1 is the notification the service posts; waiting is needed because it is posted from the
    // looper.
    LocalMedia.waitFor(() -> shadowOf(notifications).getNotification(1) != null);
    assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
    assertEquals("title 0", shadowOf(notifications).getNotification(1).extras.getString(Notification.EXTRA_TITLE));

    service.getPlayer().seekTo(1, 0L);
    LocalMedia.waitFor(() -> "title 1".equals(shadowOf(notifications).getNotification(1).extras.getString(Notification.EXTRA_TITLE)));
    // Reflection reaches the session's internal queue, since no public getter exposes it here.
    MediaSessionCompat session = ReflectionHelpers.getField(service, "mediaSession");
    List<MediaSessionCompat.QueueItem> queue = ReflectionHelpers.getField(ReflectionHelpers.getField(session, "mImpl"), "mQueue");
    assertEquals("title 1", queue.get(1).getDescription().getTitle());
    // Queue item ids follow window indexes here: window 1 is active item 1.
    assertEquals(1, session.getController().getPlaybackState().getActiveQueueItemId());

    ExoPlayer player = service.getPlayer();
    // Firing the delete intent stands for the user dismissing the notification; the service then
    // stops itself and sets needsSetup.
    shadowOf(notifications).getNotification(1).deleteIntent.send();
    LocalMedia.waitFor(() -> service.needsSetup);
    assertTrue(shadowOf(service).isStoppedBySelf());
    // An empty intent after the dismissal builds a new player but restores the same two-track
    // playlist.
    start(new Intent());
    assertNotSame(player, service.getPlayer());
    assertEquals(2, service.getPlayer().getCurrentTimeline().getWindowCount());
  }

  @Test
  public void playerErrorShowsOfflineMessagePausesAndNextStartRebuilds() throws Exception {
    // With no active network, the service's error path chooses the offline message for the toast.
    shadowOf((ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    start(LocalMedia.playlist("broken", LocalMedia.CLOSED + "a"));
    service.getPlayer().setPlayWhenReady(true);
    LocalMedia.waitFor(() -> service.errorOccurred);
    assertEquals("اتصال اینترنت را چک کنید!", ShadowToast.getTextOfLatestToast());
    assertFalse(service.getPlayer().getPlayWhenReady());
    assertTrue(ShadowLog.getLogsForTag("AudioService").stream().anyMatch(l -> l.msg.startsWith("player error")));

    // An empty start clears errorOccurred and prepares again, so the player is back in buffering.
    start(new Intent());
    assertFalse(service.errorOccurred);
    assertEquals(Player.STATE_BUFFERING, service.getPlayer().getPlaybackState());
  }
}
