/*
 * Connects the bound AudioPlayerService to AudioActivity. On connection it hands the service's
 * player to the activity's controls, starts playback if the launch requested a uri, shows the
 * current sample and registers the listener that AudioActivity.onPause later removes.
 */
package me.miritix.libs.media;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class AudioServiceConnection implements ServiceConnection {
  final AudioActivity activity;

  AudioServiceConnection(AudioActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onServiceConnected(ComponentName componentName, IBinder service) {
    AudioPlayerService.LocalBinder binder = (AudioPlayerService.LocalBinder) service;

    activity.service = binder.getService();
    activity.player = activity.service.getPlayer();
    activity.playerControl.setPlayer(activity.player);
    if(!activity.uri.equals("")) {
      activity.player.setPlayWhenReady(true);
      activity.uri = "";
    }

    activity.updateSample(activity.service.getCurrentSample());

    activity.playerListener = new AudioPlayerListener(this);
    activity.player.addListener(activity.playerListener);
  }

  @Override
  public void onServiceDisconnected(ComponentName componentName) {
    // Only the service reference is cleared; the player and listener stay attached until onPause.
    activity.service = null;
  }
}
