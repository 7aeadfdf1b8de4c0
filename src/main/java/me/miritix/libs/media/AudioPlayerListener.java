/*
 * Keeps the bound AudioActivity in step with the service's player: a track change refreshes the
 * shown sample, and the buffering state toggles the loading spinner.
 */
package me.miritix.libs.media;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;

class AudioPlayerListener implements Player.Listener {
  final AudioServiceConnection connection;

  AudioPlayerListener(AudioServiceConnection connection) {
    this.connection = connection;
  }

  @Override
  public void onTracksChanged(Tracks tracks) {
    // The current sample is looked up by the player's window index in the service playlist.
    connection.activity.updateSample(connection.activity.service.getCurrentSample());
  }

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    // Buffering shows the spinner; any other state hides it.
    if (playbackState == Player.STATE_BUFFERING) {
      connection.activity.loadingView.start();
    } else {
      connection.activity.loadingView.stop();
    }

  }
}
