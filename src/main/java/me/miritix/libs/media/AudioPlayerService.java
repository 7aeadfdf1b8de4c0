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

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.M;
import com.google.android.exoplayer2.ext.mediasession.c;
import com.google.android.exoplayer2.l;
import com.google.android.exoplayer2.source.r;
import com.google.android.exoplayer2.source.w;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.i;

import eu.solrodex.tataloo.R;

import java.util.Arrays;

import unnamed.CachedDataSourceFactory;
import unnamed.MediaDataSourceFactory;
import unnamed.MediaUtil;

/**
 * Owns the one player, its notification and its media session. samples is static so the
 * notification adapter and queue navigator can index it by window index.
 */
public class AudioPlayerService extends Service {
  private final IBinder binder = new LocalBinder();
  M player;
  private C.b playerListener;

  private i notificationManager;
  private MediaSessionCompat mediaSession;
  private c mediaSessionConnector;
  public String playListName = "";
  /**
   * Indexed by the player's window index. The order must match the concatenated source built in
   * preparePlaylist.
   */
  static Sample[] samples;
  String logTag = "AudioService";
  /**
   * ServicePlayerListener sets this on a player error. The next bind or start command then
   * rebuilds the playlist.
   */
  boolean errorOccurred = false;
  /**
   * NotificationStateListener sets this after the notification is cancelled, so the next
   * onStartCommand rebuilds the player.
   */
  boolean needsSetup = true;

  public static Bitmap loadBitmap(Context context, int id) {
    // The resource must be a BitmapDrawable; any other drawable type fails the cast.
    return ((BitmapDrawable)(context.getResources().getDrawable(id))).getBitmap();
  }

  public static MediaDescriptionCompat buildDescription(Context context, Sample s) {
    Bundle extras = new Bundle();
    Bitmap bitmap = loadBitmap(context, s.coverResId);
    extras.putParcelable("android.media.metadata.ALBUM_ART", bitmap);
    extras.putParcelable("android.media.metadata.DISPLAY_ICON", bitmap);
    MediaDescriptionCompat.a builder = new MediaDescriptionCompat.a();
    builder.a(s.id);
    builder.a(bitmap);
    builder.c(s.title);
    builder.a((CharSequence) s.description);
    builder.a(extras);
    return builder.a();
  }

  /**
   * Seeks to the first sample whose uri matches. Missing extras, an empty uri or no match leave
   * the position unchanged. The seek is skipped when that sample is already current.
   */
  private void seekToRequestedSample(Intent intent) {
    Bundle extras = intent.getExtras();
    if(extras == null) return;
    if(!intent.hasExtra("uri")) return;
    String uri = extras.getString("uri");
    if(uri.equals("")) return;
    int i = 0;
    for(Sample s : samples) {
      if(s.uri.equals(uri)) {
        if(player != null) if(player.l() != i) {
          player.a(i, 0L);
        }

        break;
      }
      i++;
    }
  }

  private void handleIntentSamples(Intent intent) {
    // After an error the playlist is rebuilt before looking at new extras, so the same list can
    // play again.
    if(errorOccurred) {
      errorOccurred = false;
      preparePlaylist();
    }
    Bundle extras = intent.getExtras();
    if(extras == null) return;

    if(intent.hasExtra("samples")) {
      String name = extras.getString("playListName", "");
      // Passing the same playlist name again keeps the current playback. A samples extra without a
      // name matches the initial empty name and is ignored.
      if(name.equals(playListName)) return;
      playListName = name;

      Parcelable[] parcelables = extras.getParcelableArray("samples");
      // Every element must be a Sample, or the copy fails with ArrayStoreException.
      samples = Arrays.copyOf(parcelables, parcelables.length, Sample[].class);

      preparePlaylist();
    }
  }

  public Sample getCurrentSample() {
    return player != null ? samples[player.l()] : null;
  }

  public M getPlayer() {
    return player;
  }

  /**
   * Requires samples and player to be set. Each call builds a new source with one entry per
   * sample, in array order.
   */
  public void preparePlaylist() {
    MediaDataSourceFactory dataSourceFactory = new MediaDataSourceFactory(
        this,
        MediaUtil.getUserAgent(this, "audio-app"));

    CachedDataSourceFactory cacheDataSourceFactory = new CachedDataSourceFactory(
        DownloadCacheHolder.getDownloadCache(this), dataSourceFactory, 2);

    r concatenatedSource = new r();
    for(Sample s : samples) {
      concatenatedSource.a(new w.a(cacheDataSourceFactory).a(Uri.parse(s.uri)));
    }

    player.a(concatenatedSource);
  }

  public void setupPlayer() {
    Log.d(logTag, "setupPlayer service");
    // Prepare player
    player = l.a(this, new DefaultTrackSelector());
    playerListener = new ServicePlayerListener(this, this);
    player.a(playerListener);

    notificationManager = i.a(
        this, "playback_channel", R.string.playback_channel_name,
        1, new NotificationDescriptionAdapter(this, this));
    notificationManager.a(R.drawable.audio_cover);
    notificationManager.a(new NotificationStateListener(this));
    notificationManager.b(player);

    mediaSession = new MediaSessionCompat(this, "audio_app");
    mediaSession.a(true);
    notificationManager.a(mediaSession.b());

    mediaSessionConnector = new c(mediaSession);
    mediaSessionConnector.a(new MediaQueueNavigator(this, mediaSession, this));
    mediaSessionConnector.a(player, null);

    // samples is static and can outlive a destroyed service, so a rebuilt player picks up the last
    // playlist.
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
    // onStartCommand repeats this setup only when needsSetup is true.
    setupPlayer();
  }

  @Override
  public void onDestroy() {
    Log.d(logTag, "onDestroy");
    // Session, connector and notification are detached before the player is released and cleared.
    mediaSession.c();
    mediaSessionConnector.a(null, null);
    notificationManager.b(null);
    player.b(playerListener);
    player.z();
    player = null;
    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Log.d(logTag, "onStartCommand service");

    if(player == null) Log.d(logTag, "player is null!");
    if(needsSetup) setupPlayer();
    if(intent != null) {
      handleIntentSamples(intent);
      seekToRequestedSample(intent);
    }
    // START_STICKY lets the system restart the service with a null intent, hence the null check
    // below.
    return START_STICKY;
  }
}
