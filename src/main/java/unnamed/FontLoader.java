/*
 * Static helper around ResourcesCompat for loading bundled fonts.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a font resource (res/font) as a Typeface.
 */
public final class FontLoader {

    private FontLoader() {
    }

    public static Typeface load(Context context, int fontResId) {
        // Loads on the calling thread; the id must name a font resource.
        return ResourcesCompat.getFont(context, fontResId);
    }
}
