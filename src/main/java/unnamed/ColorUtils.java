/*
 * Delegates color alpha math to Fresco's DrawableUtils.
 */
package unnamed;

import com.facebook.drawee.drawable.DrawableUtils;

final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * The color with its alpha scaled by alpha (0 to 255).
     */
    static int multiplyColorAlpha(int color, int alpha) {
        // Only the alpha byte is scaled; the red, green and blue bits pass through unchanged.
        return DrawableUtils.multiplyColorAlpha(color, alpha);
    }
}
