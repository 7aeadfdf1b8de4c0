package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.exoplayer2.util.Util;

/**
 * The few ExoPlayer utilities the app calls, under the names it calls them by.
 */
public final class MediaUtil {

    public static final int SDK_INT = Util.SDK_INT;

    private MediaUtil() {
    }

    /**
     * Starts a service in the foreground on API 26 and later, as a plain service before.
     */
    public static ComponentName startService(Context context, Intent intent) {
        return Util.startForegroundService(context, intent);
    }

    public static String getUserAgent(Context context, String applicationName) {
        return Util.getUserAgent(context, applicationName);
    }

    public static int getIntegerCode(String string) {
        return Util.getIntegerCodeForString(string);
    }
}
