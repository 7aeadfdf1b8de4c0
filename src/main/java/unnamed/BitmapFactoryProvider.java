/*
 * Supplies primary and secondary pools for a bitmap config and a memory cache for a context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public interface BitmapFactoryProvider {

    Pool getPrimaryPool(Bitmap.Config config);

    Pool getSecondaryPool(Bitmap.Config config);

    MemoryCache getMemoryCache(Context context);
}
