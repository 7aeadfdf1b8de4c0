/*
 * Reference-counted holder for a value that must be released once. The count starts at 1, retain()
 * adds one and release() subtracts one. The call that reaches zero clears the referent and hands
 * it to the ReleaseHandler. A static identity map counts the live holders per referent across all
 * instances.
 */
package unnamed;

import com.facebook.common.internal.Preconditions;

import java.util.IdentityHashMap;
import java.util.Map;

public class SharedReference<T> {
  private static final String TAG = "SharedReference";
  /**
   * Keyed by identity, so equal but distinct objects are counted separately; every access
   * synchronizes on the map.
   */
  private static final Map<Object, Integer> liveObjects = new IdentityHashMap();
  private final ReleaseHandler<T> releaser;
  private T referent;
  private int refCount;
  
  public SharedReference(T referent, ReleaseHandler<T> releaseHandler) {
    Preconditions.checkNotNull(referent);
    this.referent = referent;
    Preconditions.checkNotNull(releaseHandler);
    this.releaser = releaseHandler;
    this.refCount = 1;
    trackLiveObject(referent);
  }
  
  private static void trackLiveObject(Object value) {
    synchronized(liveObjects) {
      Integer count = liveObjects.get(value);
      if (count == null) {
        liveObjects.put(value, 1);
      } else {
        liveObjects.put(value, count + 1);
      }
    }
  }
  
  public static boolean isValid(SharedReference<?> sharedReference) {
    return sharedReference != null && sharedReference.isReferenced();
  }
  
  private static void untrackLiveObject(Object value) {
    synchronized(liveObjects) {
      Integer count = liveObjects.get(value);
      if (count == null) {
        // A missing entry is only logged, and the map stays unchanged.
        Logger.d(TAG, "No entry in sLiveObjects for value of type %s", value.getClass());
      } else if (count == 1) {
        liveObjects.remove(value);
      } else {
        liveObjects.put(value, count - 1);
      }
    }
  }
  
  private synchronized int decrementRefCount() {
    this.ensureValid();
    Preconditions.checkState(this.refCount > 0);
    --this.refCount;
    return this.refCount;
  }
  
  private void ensureValid() {
    if (!isValid(this)) {
      throw new SharedReference.NullReferenceException();
    }
  }
  
  public synchronized void retain() {
    this.ensureValid();
    ++this.refCount;
  }
  
  public void release() {
    // Only the release that reaches zero frees the value. After one retain the count is 2, the
    // first release leaves 1, and the second frees it. Any later retain or release throws
    // NullReferenceException.
    if (this.decrementRefCount() == 0) {
      T value;
      // Clearing under the lock makes get() return null afterward, while the handler and the map
      // update run outside the lock.
      synchronized(this) {
        value = this.referent;
        this.referent = null;
      }
      
      this.releaser.release(value);
      untrackLiveObject(value);
    }
  }
  
  public synchronized T get() {
    return this.referent;
  }
  
  public synchronized boolean isReferenced() {
    return this.refCount > 0;
  }
  
  public static class NullReferenceException extends RuntimeException {
    public NullReferenceException() {
      super("Null shared reference");
    }
  }
}
