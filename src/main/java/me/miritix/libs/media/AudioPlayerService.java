/*
 * Plays the audio playlist in a foreground service, so playback continues without an activity.
 * setupPlayer builds the player and wires it to a media notification and a media session. Start
 * commands and binds may carry a playlist, which preparePlaylist turns into one concatenated
 * source, and start commands may carry a uri that selects a sample. The static samples array is
 * read by the notification adapter, the queue navigator and the activity by the player's window
 * index, so its order must match the source order in preparePlaylist.
 */
package me.miritix.libs.media;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.Util;

import eu.solrodex.tataloo.R;

import java.util.Arrays;


public class AudioPlayerService extends Service {
  private final IBinder binder = new LocalBinder();
  ExoPlayer player;
  private Player.Listener playerListener;

  private PlayerNotificationManager notificationManager;
  private MediaSessionCompat mediaSession;
  private MediaSessionConnector mediaSessionConnector;
  public String playListName = "";
  /**
   * Static so the notification adapter and queue navigator can read it; index i is the i-th source
   * of the prepared playlist.
   */
  static Sample[] samples;
  String logTag = "AudioService";
  /**
   * Set by ServicePlayerListener after a playback error; the next intent re-prepares the current
   * playlist once and clears it.
   */
  boolean errorOccurred = false;
  /**
   * True until setupPlayer runs, and true again after the notification is cancelled, so the next
   * start command builds a fresh player.
   */
  boolean needsSetup = true;

  public static Bitmap loadBitmap(Context context, int id) {
    // The resource must be a bitmap drawable; any other drawable type fails the cast.
    return ((BitmapDrawable)(context.getResources().getDrawable(id))).getBitmap();
  }

  public static MediaDescriptionCompat buildDescription(Context context, Sample s) {
    Bundle extras = new Bundle();
    Bitmap bitmap = loadBitmap(context, s.coverResId);
    // The same cover bitmap goes into the album-art and display-icon metadata keys as well as the
    // icon, so session clients reading any of them find it.
    extras.putParcelable("android.media.metadata.ALBUM_ART", bitmap);
    extras.putParcelable("android.media.metadata.DISPLAY_ICON", bitmap);
    MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder();
    builder.setMediaId(s.id);
    builder.setIconBitmap(bitmap);
    builder.setTitle(s.title);
    builder.setDescription(s.description);
    builder.setExtras(extras);
    return builder.build();
  }

  /**
   * Seeks to the first sample whose uri matches. Missing extras, an empty uri, no playlist yet or no
   * match leave the position unchanged. The seek is skipped when that sample is already current.
   */
  private void seekToRequestedSample(Intent intent) {
    Bundle extras = intent.getExtras();
    if(extras == null) return;
    if(!intent.hasExtra("uri")) return;
    String uri = extras.getString("uri");
    if(uri.equals("") || samples == null) return;
    int i = 0;
    for(Sample s : samples) {
      // i counts samples in array order, which equals the player's window index because
      // preparePlaylist adds sources in that order. For example, a match at the third sample seeks
      // to window 2 at position 0.
      if(s.uri.equals(uri)) {
        if(player != null) if(player.getCurrentWindowIndex() != i) {
          player.seekTo(i, 0L);
        }

        break;
      }
      i++;
    }
  }

  private void handleIntentSamples(Intent intent) {
    if(errorOccurred) {
      errorOccurred = false;
      preparePlaylist();
    }
    Bundle extras = intent.getExtras();
    if(extras == null) return;

    if(intent.hasExtra("samples")) {
      String name = extras.getString("playListName", "");
      // A playlist with the same name as the current one is ignored, so resending it keeps the
      // current position. playListName starts empty, so a samples extra without a name is also
      // ignored until another name has been loaded.
      if(name.equals(playListName)) return;
      playListName = name;

      Parcelable[] parcelables = extras.getParcelableArray("samples");
      // Each element must be a Sample, or the typed copy throws.
      samples = Arrays.copyOf(parcelables, parcelables.length, Sample[].class);

      preparePlaylist();
    }
  }

  public Sample getCurrentSample() {
    // Returns null when no player exists or no playlist has been loaded.
    return player != null && samples != null ? samples[player.getCurrentWindowIndex()] : null;
  }

  public ExoPlayer getPlayer() {
    return player;
  }

  /**
   * Requires a built player and non-null samples. Each sample uri becomes a progressive source
   * read through the shared download cache. After a cache read error, reading goes to the network
   * instead.
   */
  public void preparePlaylist() {
    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
        this,
        Util.getUserAgent(this, "audio-app"));

    CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
        .setCache(DownloadCacheHolder.getDownloadCache(this)).setUpstreamDataSourceFactory(dataSourceFactory)
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);

    ConcatenatingMediaSource concatenatedSource = new ConcatenatingMediaSource();
    for(Sample s : samples) {
      concatenatedSource.addMediaSource(new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(s.uri))));
    }

    player.prepare(concatenatedSource);
  }

  public void setupPlayer() {
    Log.d(logTag, "setupPlayer service");
    // Prepare player
    player = new ExoPlayer.Builder(this).setTrackSelector(new DefaultTrackSelector(this)).build();
    playerListener = new ServicePlayerListener(this, this);
    player.addListener(playerListener);

    notificationManager = new PlayerNotificationManager.Builder(this, 1, "playback_channel")
        .setChannelNameResourceId(R.string.playback_channel_name)
        .setMediaDescriptionAdapter(new NotificationDescriptionAdapter(this, this))
        .setNotificationListener(new NotificationStateListener(this)).build();
    notificationManager.setSmallIcon(R.drawable.audio_cover);
    notificationManager.setPlayer(player);

    mediaSession = new MediaSessionCompat(this, "audio_app");
    mediaSession.setActive(true);
    notificationManager.setMediaSessionToken(mediaSession.getSessionToken());

    mediaSessionConnector = new MediaSessionConnector(mediaSession);
    mediaSessionConnector.setQueueNavigator(new MediaQueueNavigator(this, mediaSession, this));
    mediaSessionConnector.setPlayer(player);

    // samples is static, so a playlist loaded before a rebuild is prepared again in the new
    // player.
    if(samples != null) {
      preparePlaylist();
    }

    needsSetup = false;
  }

  @Override
  public IBinder onBind(Intent intent) {
    Log.d(logTag, "onBind service");
    handleIntentSamples(intent);
    return binder;
  }

  public class LocalBinder extends Binder {
    public AudioPlayerService getService() {
      return AudioPlayerService.this;
    }
  }

  @Override
  public void onCreate() {
    Log.d(logTag, "onCreate service");
    super.onCreate();
    setupPlayer();
  }

  @Override
  public void onDestroy() {
    Log.d(logTag, "onDestroy");
    mediaSession.release();
    mediaSessionConnector.setPlayer(null);
    notificationManager.setPlayer(null);
    player.removeListener(playerListener);
    player.release();
    player = null;
    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Log.d(logTag, "onStartCommand service");

    if(player == null) Log.d(logTag, "player is null!");
    // onCreate already sets up the player, so this only rebuilds after a notification cancel has
    // set needsSetup.
    if(needsSetup) setupPlayer();
    // A START_STICKY restart can deliver a null intent, and then only setup runs. Playlist
    // handling comes before the seek so the uri is matched against the newly loaded samples.
    if(intent != null) {
      handleIntentSamples(intent);
      seekToRequestedSample(intent);
    }
    return START_STICKY;
  }
}
