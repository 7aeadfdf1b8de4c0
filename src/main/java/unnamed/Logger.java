/*
 * A levelled logging contract plus a static formatted debug helper.
 */
package unnamed;

import android.util.Log;

/**
 * A log with levels; d writes a formatted debug line to the Android log.
 */
interface Logger {

    void verbose(String message, Object... args);

    void error(Throwable t, String message, Object... args);

    void debug(String message, Object... args);

    void info(String message, Object... args);

    boolean isLoggable();

    static void d(String tag, String format, Object... args) {
        // String.format runs first, so a bad format or a missing argument throws here.
        Log.d(tag, String.format(format, args));
    }
}
