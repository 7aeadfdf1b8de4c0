package me.miritix.libs.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.victor.loading.rotate.RotateLoading;

import me.miritix.libs.NetworkUtils;

/**
 * Drives the loading overlay and marks the activity for reload after an error.
 */
class VideoPlayerListener implements Player.Listener {
  private final FrameLayout layout;
  private final RotateLoading loading;
  final VideoActivity activity;
  final Context context;

  VideoPlayerListener(final VideoActivity activity, final FrameLayout layout, final RotateLoading loading, Context context) {
    this.activity = activity;
    this.layout = layout;
    this.loading = loading;
    this.context = context;
  }

  @Override
  public void onPlayerError(PlaybackException error) {
    // The connectivity message replaces the default only for a source error while the device is
    // offline.
    String msg = "اشکال در پخش ویدئو";
    if(((ExoPlaybackException) error).type == ExoPlaybackException.TYPE_SOURCE && !NetworkUtils.isConnected(context)) {
      msg = "اتصال اینترنت را چک کنید!";
    }
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    activity.player.setPlayWhenReady(false);
    // The next play click re-prepares the media and seeks back to the last position.
    activity.needsReload = true;
  }

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    // Buffering shows the overlay and spinner. Any other state hides them; INVISIBLE keeps the
    // overlay's layout space.
    if (playbackState == Player.STATE_BUFFERING) {
      layout.setVisibility(View.VISIBLE);
      loading.start();
    } else {
      loading.stop();
      layout.setVisibility(View.INVISIBLE);
    }
  }
}
