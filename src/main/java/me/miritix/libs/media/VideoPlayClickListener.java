/*
 * Resumes video on play, first re-preparing the source when an earlier error set needsReload.
 */
package me.miritix.libs.media;

import android.view.View;

class VideoPlayClickListener implements View.OnClickListener {
  final VideoActivity activity;

  VideoPlayClickListener(final VideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    // Read before re-preparing, which resets playback to 0. For example, an error at 42,000 ms
    // resumes there after the seek.
    long position = activity.player.getCurrentPosition();
    if (activity.needsReload) {
      activity.prepareMedia(activity.player, activity.uri);
      activity.player.seekTo(position);
      activity.needsReload = false;
    }

    activity.player.setPlayWhenReady(true);
  }
}
