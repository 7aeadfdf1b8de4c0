/*
 * Ties the service's foreground state to the playback notification. Posting the notification
 * promotes the service, and cancelling it stops the service and marks the player for rebuilding.
 */
package me.miritix.libs.media;

import android.app.Notification;
import android.os.Build;
import android.util.Log;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

class NotificationStateListener implements PlayerNotificationManager.NotificationListener {
  final AudioPlayerService service;

  NotificationStateListener(AudioPlayerService service) {
    this.service = service;
  }

  @Override
  public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
    // Calling startForeground with the posted notification meets the obligation that
    // Util.startForegroundService creates on newer Android versions.
    service.startForeground(notificationId, notification);
    Log.d(service.logTag, "onNotificationStarted");
  }

  @Override
  public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
    Log.d(service.logTag, "onNotificationCancelled");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      service.stopForeground(notificationId);
    service.stopSelf();
    service.needsSetup = true;
  }
}
