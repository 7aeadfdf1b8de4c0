/*
 * Holds one SimpleCache for the process, under downloads in the app's external files directory;
 * audio and video playback both read media through it.
 */
package me.miritix.libs.media;

import android.content.Context;

import java.io.File;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public class DownloadCacheHolder {
  private static Cache cache;

  /**
   * Synchronized and created lazily because SimpleCache allows only one instance per folder; the
   * no-op evictor never removes entries.
   */
  public static synchronized Cache getDownloadCache(Context context) {
    if (cache == null) {
      File downloadContentDirectory = new File(context.getExternalFilesDir(null), "downloads");
      cache = new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor(), new StandaloneDatabaseProvider(context));
    }
    return cache;
  }
}
