package me.miritix.libs.media;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.exoplayer2.A;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.O;
import com.google.android.exoplayer2.j;
import com.google.android.exoplayer2.source.TrackGroupArray;

import me.miritix.libs.NetworkUtils;

/**
 * Service-side listener. Only the error callback does anything.
 */
class ServicePlayerListener implements C.b {
  final AudioPlayerService service;
  final Context context;

  ServicePlayerListener(AudioPlayerService service, Context context) {
    this.service = service;
    this.context = context;
  }

  @Override
  public void a(int playbackState) {
  }

  @Override
  public void a(A playbackParameters) {

  }

  @Override
  public void a(O timeline, Object manifest, int reason) {
  }

  @Override
  public void a(j error) {
    // Each of error types 0, 1 and 2 reads its message through a different accessor.
    if(error.a == 0) Log.e(service.logTag, "player error: " + error.b().getMessage());
    if(error.a == 1) Log.e(service.logTag, "player error: " + error.a().getMessage());
    if(error.a == 2) Log.e(service.logTag, "player error: " + error.c().getMessage());

    String msg = "اشکال در پخش موزیک";
    // The connectivity message replaces the default only for error type 0 while the device is
    // offline.
    if(error.a == 0 && !NetworkUtils.isConnected(context)) {
      msg = "اتصال اینترنت را چک کنید!";
    }
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    service.player.c(false);

    // handleIntentSamples checks this flag on the next bind or start command and rebuilds the
    // playlist.
    service.errorOccurred = true;
  }

  @Override
  public void b(boolean condition) {

  }

  @Override
  public void a(boolean isLoading) {

  }

  @Override
  public void a(boolean playBackState, int reason) {

  }

  @Override
  public void i() {

  }

  @Override
  public void c(int repeatMode) {

  }

  @Override
  public void a(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.i trackSelections) {
  }
}
