package me.miritix.libs.media;

import android.content.Context;

import java.io.File;

import unnamed.CachePolicy;
import unnamed.FileMediaCache;
import unnamed.MediaCache;

public class DownloadCacheHolder {
  private static MediaCache cache;

  /**
   * Created lazily, once per process, in "downloads" under the app's external files directory.
   * synchronized so concurrent first calls share one instance.
   */
  public static synchronized MediaCache getDownloadCache(Context context) {
    if (cache == null) {
      File downloadContentDirectory = new File(context.getExternalFilesDir(null), "downloads");
      cache = new FileMediaCache(downloadContentDirectory, new CachePolicy());
    }
    return cache;
  }
}
