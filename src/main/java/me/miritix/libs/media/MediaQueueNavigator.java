/*
 * Supplies the media session's queue entries. TimelineQueueNavigator asks for each window's
 * description, which is built from the sample at the same index in AudioPlayerService.samples, so
 * the playlist order and the prepared sources must match.
 */
package me.miritix.libs.media;

import android.content.Context;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;

class MediaQueueNavigator extends TimelineQueueNavigator {
  final AudioPlayerService service;
  final Context context;

  MediaQueueNavigator(AudioPlayerService service, MediaSessionCompat mediaSessionCompat, Context context) {
    super(mediaSessionCompat);
    this.service = service;
    this.context = context;
  }

  @Override
  public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
    return AudioPlayerService.buildDescription(context, AudioPlayerService.samples[windowIndex]);
  }
}
