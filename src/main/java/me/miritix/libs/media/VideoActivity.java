/*
 * Plays a single video in its own player, tied to this activity, while audio lives in a service.
 * onCreate reads the uri and optional start position, prepares the source through the shared
 * download cache, starts playback and shows a loading overlay until VideoPlayerListener reports a
 * non-buffering state. After an error the listener sets needsReload, and VideoPlayClickListener
 * re-prepares the source on the next play press. onPause pauses the player and onDestroy releases
 * it.
 */
package me.miritix.libs.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.Util;
import com.victor.loading.rotate.RotateLoading;

import eu.solrodex.tataloo.R;


public class VideoActivity extends Activity {
  String uri = "";
  private long position = 0;
  private PlayerView playerView;

  ExoPlayer player;
  private RotateLoading loadingView;
  /**
   * Set after a playback error so the next play press re-prepares the media instead of only
   * resuming.
   */
  boolean needsReload = false;

  final void prepareMedia(ExoPlayer player, String uri) {
    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
        this,
        Util.getUserAgent(this, "media-app"));

    CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
        .setCache(DownloadCacheHolder.getDownloadCache(this)).setUpstreamDataSourceFactory(dataSourceFactory)
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);

    player.prepare(new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(uri))));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set content view
    setContentView(R.layout.activity_video);

    // Read media uri and startup parameters
    Intent intent = getIntent();
    if(intent.hasExtra("uri")) {
      uri = intent.getStringExtra("uri");
    }
    if(intent.hasExtra("pos")) {
      // Start offset in milliseconds; 0 or a missing extra starts from the beginning.
      position = intent.getLongExtra("pos", 0);
    }

    // Set views
    playerView = findViewById(R.id.video_controller);
    loadingView = findViewById(R.id.loading);

    player = new ExoPlayer.Builder(this).build();

    prepareMedia(player, uri);

    playerView.setPlayer(player);
    player.setPlayWhenReady(true);

    // The seek comes after prepare because preparing a new source starts it at 0.
    if(position != 0) player.seekTo(position);

    final FrameLayout loadingContainer = playerView.findViewById(R.id.loading_w);
    final RotateLoading loading = playerView.findViewById(R.id.loading);

    // Handle playback button
    playerView.findViewById(R.id.exo_fullscreen).setVisibility(View.GONE);
    playerView.findViewById(R.id.first_playbtn).setVisibility(View.GONE);
    playerView.findViewById(R.id.exo_play).setOnClickListener(new VideoPlayClickListener(this));

    // Handle visibility of 'please wait' image
    loadingContainer.setVisibility(View.VISIBLE);
    loading.start();
    player.addListener(new VideoPlayerListener(this, loadingContainer, loading, this));
  }

  @Override
  protected void onDestroy() {
    playerView.setPlayer(null);
    player.release();
    player = null;
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();

    // Pause playback
    if(player != null) {
      // Only pauses; the player is kept so playback can resume where it stopped.
      player.setPlayWhenReady(false);
    }
  }
}
