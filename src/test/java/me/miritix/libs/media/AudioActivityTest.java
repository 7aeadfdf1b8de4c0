/*
 * Tests AudioActivity bound to a real AudioPlayerService built by Robolectric, with LocalMedia
 * serving the tracks. The service is created first and its binder registered with the shadow
 * application, so the activity's bind call receives it. The activity then starts the service with
 * the uri it was opened with, and the test passes that start intent to the service by hand. The
 * first test follows the metadata, the move to the next track, the loading view and unbinding on
 * pause; the second opens the player before any playlist exists.
 */
package me.miritix.libs.media;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.solrodex.tataloo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AudioActivityTest {
  @Test
  public void showsCurrentSampleFollowsTracksAndLetsGoOnPause() throws Exception {
    // Stopped in finally, so a failing assertion does not leave it running.
    LocalMedia media = new LocalMedia(500);
    try {
      Application app = RuntimeEnvironment.getApplication();
      AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class).create().get();
      // A playlist named "page" with two tracks, so the player can move from the first to the
      // second.
      service.onStartCommand(LocalMedia.playlist("page", media.url("0"), media.url("1")), 0, 1);
      shadowOf(app).setComponentNameAndServiceForBindService(
          new ComponentName(app, AudioPlayerService.class), service.onBind(new Intent()));

      ActivityController<AudioActivity> controller = Robolectric.buildActivity(
          AudioActivity.class, new Intent(app, AudioActivity.class).putExtra("uri", media.url("0"))).setup();
      AudioActivity activity = controller.get();
      // The activity asks the service for the uri it was given, and the test delivers that intent
      // with start id 2.
      Intent started = shadowOf(app).getNextStartedService();
      assertEquals(media.url("0"), started.getStringExtra("uri"));
      service.onStartCommand(started, 0, 2);
      // Runs the posted callbacks so the views show the current sample.
      shadowOf(getMainLooper()).idle();

      TextView title = activity.findViewById(R.id.sampletitle);
      assertEquals("title 0", title.getText().toString());
      assertEquals("desc 0", ((TextView) activity.findViewById(R.id.sampledesc)).getText().toString());
      assertEquals(0, ((ColorDrawable) ((ImageView) activity.findViewById(R.id.cover)).getDrawable()).getColor());
      // The activity's control must use the service's own player rather than one of its own.
      assertSame(service.getPlayer(), activity.playerControl.getPlayer());
      assertTrue(service.getPlayer().getPlayWhenReady());

      // Playback moves to the second track without help, and waitFor polls until the title shows
      // it. At least two requests to the local server show that both tracks were fetched.
      LocalMedia.waitFor(() -> "title 1".equals(title.getText().toString()));
      assertTrue(media.requests.get() >= 2);

      // Seeking back to the first item must show the loading view at once and hide it once
      // playback is ready again.
      service.getPlayer().seekTo(0, 0L);
      assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
      LocalMedia.waitFor(() -> activity.loadingView.getVisibility() != View.VISIBLE);

      // Pausing must detach the player from the control and unbind exactly one connection.
      controller.pause();
      assertNull(activity.playerControl.getPlayer());
      assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    } finally {
      media.stop();
    }
  }

  @Test
  public void opensWithUriBeforeAnyPlaylist() {
    // samples is static and shared across tests, so it is cleared here to recreate the state
    // before any playlist has been sent.
    AudioPlayerService.samples = null;
    Application app = RuntimeEnvironment.getApplication();
    AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class).create().get();
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, AudioPlayerService.class), service.onBind(new Intent()));

    AudioActivity activity = Robolectric.buildActivity(
        AudioActivity.class, new Intent(app, AudioActivity.class).putExtra("uri", LocalMedia.CLOSED + "a")).setup().get();
    service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
    shadowOf(getMainLooper()).idle();

    assertSame(service.getPlayer(), activity.playerControl.getPlayer());
    // With no playlist the service has no current sample, yet the activity still shares its
    // player.
    assertNull(service.getCurrentSample());
  }
}
