/*
 * Fills the playback notification from the sample at the player's current window index, and makes
 * tapping the notification open AudioActivity.
 */
package me.miritix.libs.media;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

class NotificationDescriptionAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {
  final AudioPlayerService service;
  final Context context;

  NotificationDescriptionAdapter(AudioPlayerService service, Context context) {
    this.service = service;
    this.context = context;
  }

  @Override
  public PendingIntent createCurrentContentIntent(Player player) {
    Intent intent = new Intent(context, AudioActivity.class);
    // FLAG_IMMUTABLE is required for pending intents on newer Android versions;
    // FLAG_UPDATE_CURRENT reuses the pending intent for request code 1 with the new intent's data.
    return PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  @Override
  public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
    // The cover is decoded synchronously and returned directly, so the callback for later delivery
    // is never invoked.
    return AudioPlayerService.loadBitmap(context, AudioPlayerService.samples[player.getCurrentWindowIndex()].coverResId);
  }

  @Override
  public String getCurrentContentTitle(Player player) {
    return AudioPlayerService.samples[player.getCurrentWindowIndex()].title;
  }

  @Override
  public String getCurrentContentText(Player player) {
    return AudioPlayerService.samples[player.getCurrentWindowIndex()].description;
  }
}
