package me.miritix.libs.media;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import me.miritix.libs.NetworkUtils;

/**
 * Service-side listener. Only the error callback does anything.
 */
class ServicePlayerListener implements Player.Listener {
  final AudioPlayerService service;
  final Context context;

  ServicePlayerListener(AudioPlayerService service, Context context) {
    this.service = service;
    this.context = context;
  }

  @Override
  public void onPlayerError(PlaybackException playbackError) {
    ExoPlaybackException error = (ExoPlaybackException) playbackError;
    // Each of the source, renderer and unexpected error types reads its message through a different accessor.
    if(error.type == ExoPlaybackException.TYPE_SOURCE) Log.e(service.logTag, "player error: " + error.getSourceException().getMessage());
    if(error.type == ExoPlaybackException.TYPE_RENDERER) Log.e(service.logTag, "player error: " + error.getRendererException().getMessage());
    if(error.type == ExoPlaybackException.TYPE_UNEXPECTED) Log.e(service.logTag, "player error: " + error.getUnexpectedException().getMessage());

    String msg = "اشکال در پخش موزیک";
    // The connectivity message replaces the default only for a source error while the device is
    // offline.
    if(error.type == ExoPlaybackException.TYPE_SOURCE && !NetworkUtils.isConnected(context)) {
      msg = "اتصال اینترنت را چک کنید!";
    }
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    service.player.setPlayWhenReady(false);

    // handleIntentSamples checks this flag on the next bind or start command and rebuilds the
    // playlist.
    service.errorOccurred = true;
  }
}
