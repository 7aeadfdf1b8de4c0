package me.miritix.libs.media;

import com.google.android.exoplayer2.A;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.D;
import com.google.android.exoplayer2.O;
import com.google.android.exoplayer2.j;
import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Activity-side listener. AudioServiceConnection adds it on each connect, and
 * AudioActivity.onPause removes it.
 */
class AudioPlayerListener implements C.b {
  final AudioServiceConnection connection;

  AudioPlayerListener(AudioServiceConnection connection) {
    this.connection = connection;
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
  }

  @Override
  public void a(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.i trackSelections) {
    // Every track-selection change refreshes the title, description and cover from the service's
    // current index.
    connection.activity.updateSample(connection.activity.service.getCurrentSample());
  }

  @Override
  public void b(boolean condition) {
    D.b(this, condition);
  }

  @Override
  public void a(boolean isLoading) {
  }

  @Override
  public void a(boolean playBackState, int reason) {
    // Reason 2 shows the spinner; any other reason hides it.
    if (reason == 2) {
      connection.activity.loadingView.a();
    } else {
      connection.activity.loadingView.b();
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
}
