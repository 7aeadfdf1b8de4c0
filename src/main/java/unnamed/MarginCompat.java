/*
 * Reads and writes end and start margins. On API 17 and newer it uses the layout-direction-aware
 * accessors; on older versions it falls back to right and left margins.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

public final class MarginCompat {
    /**
     * Before API 17 the end margin is always the right margin, whatever the layout direction.
     */
    public static int getMarginEnd(ViewGroup.MarginLayoutParams layoutParams) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? layoutParams.getMarginEnd() : layoutParams.rightMargin;
    }

    /**
     * On older versions the value is written to rightMargin directly.
     */
    public static void setMarginEnd(ViewGroup.MarginLayoutParams layoutParams, int marginEnd) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginEnd(marginEnd);
        } else {
            layoutParams.rightMargin = marginEnd;
        }
    }

    /**
     * Before API 17 the start margin is always the left margin.
     */
    public static int getMarginStart(ViewGroup.MarginLayoutParams layoutParams) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? layoutParams.getMarginStart() : layoutParams.leftMargin;
    }
}
