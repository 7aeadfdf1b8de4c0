package me.miritix.libs.media;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ui.i;
import com.google.android.exoplayer2.ui.j;

/**
 * Reads the static samples by the player's window index. samples must be set and ordered like the
 * playlist.
 */
class NotificationDescriptionAdapter implements i.c {
  final AudioPlayerService service;
  final Context context;

  NotificationDescriptionAdapter(AudioPlayerService service, Context context) {
    this.service = service;
    this.context = context;
  }

  @Override
  public PendingIntent a(C player) {
    Intent intent = new Intent(context, AudioActivity.class);
    // Request code 1 with FLAG_UPDATE_CURRENT, so repeated calls update one PendingIntent instead
    // of creating new ones.
    return PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  @Override
  public Bitmap a(C player, i.a callback) {
    // The cover is loaded synchronously, and the callback goes unused.
    return AudioPlayerService.loadBitmap(context, AudioPlayerService.samples[player.l()].coverResId);
  }

  @Override
  public String b(C player) {
    return AudioPlayerService.samples[player.l()].title;
  }

  @Override
  public String c(C player) {
    return AudioPlayerService.samples[player.l()].description;
  }

  @Override
  public String d(C player) {
    return j.a(this, player);
  }
}
