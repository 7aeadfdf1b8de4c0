package me.miritix.libs.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.exoplayer2.A;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.D;
import com.google.android.exoplayer2.O;
import com.google.android.exoplayer2.j;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.victor.loading.rotate.RotateLoading;

import me.miritix.libs.NetworkUtils;

/**
 * Drives the loading overlay and marks the activity for reload after an error.
 */
class VideoPlayerListener implements C.b {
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
  public void a(int playbackState) {
    D.a(this, playbackState);
  }

  @Override
  public void a(A playbackParameters) {
    D.a(this, playbackParameters);
  }

  @Override
  public void a(O timeline, Object manifest, int reason) {
    D.a(this, timeline, manifest, reason);
  }

  @Override
  public void a(j error) {
    // The connectivity message replaces the default only for error type 0 while the device is
    // offline.
    String msg = "اشکال در پخش ویدئو";
    if(error.a == 0 && !NetworkUtils.isConnected(context)) {
      msg = "اتصال اینترنت را چک کنید!";
    }
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    activity.player.c(false);
    // The next play click re-prepares the media and seeks back to the last position.
    activity.needsReload = true;
  }

  @Override
  public void b(boolean condition) {
    D.b(this, condition);
  }

  @Override
  public void a(boolean isLoading) {
    D.a(this, isLoading);
  }

  @Override
  public void a(boolean playBackState, int reason) {
    // Reason 2 shows the overlay and spinner. Any other reason hides them; INVISIBLE keeps the
    // overlay's layout space.
    if (reason == 2) {
      layout.setVisibility(View.VISIBLE);
      loading.a();
    } else {
      loading.b();
      layout.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void i() {
    D.a(this);
  }

  @Override
  public void c(int repeatMode) {
    D.b(this, repeatMode);
  }

  @Override
  public void a(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.i trackSelections) {
    D.a(this, trackGroups, trackSelections);
  }
}
