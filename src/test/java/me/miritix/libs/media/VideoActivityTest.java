/*
 * Opens VideoActivity with a "uri" extra through Robolectric's full setup and checks its loading
 * overlay, playback state, cache use and error recovery. One test serves a one-second WAV from
 * LocalMedia as the media; the other aims at the closed port to force a playback error.
 */
package me.miritix.libs.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.Player;

import eu.solrodex.tataloo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
  private static VideoActivity open(String uri) {
    // setup() runs create, start and resume, so the player is already preparing when this returns.
    return Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("uri", uri)).setup().get();
  }

  @Test
  public void playsUriThroughCacheWithSpinnerUntilReady() throws Exception {
    LocalMedia media = new LocalMedia(1000);
    try {
      VideoActivity activity = open(media.url("video"));
      View overlay = activity.findViewById(R.id.loading_w);
      // The overlay and spinner show while the player is still buffering.
      assertEquals(View.VISIBLE, overlay.getVisibility());
      assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());

      LocalMedia.waitFor(() -> activity.player.getPlaybackState() == Player.STATE_READY);
      // Once the state reaches READY the overlay is hidden with INVISIBLE rather than GONE.
      assertEquals(View.INVISIBLE, overlay.getVisibility());
      assertTrue(activity.player.getPlayWhenReady());
      // The cache holds spans keyed by the same URL, which shows the data passed through the
      // download cache.
      LocalMedia.waitFor(() -> !DownloadCacheHolder.getDownloadCache(activity).getCachedSpans(media.url("video")).isEmpty());
    } finally {
      // Stops the server even when an assert fails, so its port and thread do not leak into other
      // tests.
      media.stop();
    }
  }

  @Test
  public void errorShowsMessageAndPlayReloads() throws Exception {
    VideoActivity activity = open(LocalMedia.CLOSED + "video");
    LocalMedia.waitFor(() -> activity.needsReload);
    assertEquals("اشکال در پخش ویدئو", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.player.getPlayWhenReady());

    // Clicking the player's own play button clears needsReload and prepares again, so the state is
    // buffering.
    activity.findViewById(R.id.exo_play).performClick();
    assertFalse(activity.needsReload);
    assertEquals(Player.STATE_BUFFERING, activity.player.getPlaybackState());
  }
}
