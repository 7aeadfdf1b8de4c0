/*
 * A play press starts the service so it keeps running once unbound, then resumes playback if the
 * activity is already connected.
 */
package me.miritix.libs.media;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
  final AudioActivity activity;

  PlayClickListener(AudioActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.startPlayerService();
    if(activity.player != null) activity.player.setPlayWhenReady(true);
  }
}
