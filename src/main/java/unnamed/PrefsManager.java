/*
 * Keeps one PrefsManager over the private preferences file "PrefsManager" of the application
 * context, and reads and writes typed values in it by key, returning the given default when a key
 * is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The push pieces' shared preferences, one instance per application. */
public final class PrefsManager {
    private static PrefsManager instance;

    private final Context appContext;
    public final SharedPreferences preferences;

    private PrefsManager(Context appContext) {
        this.appContext = appContext;
        this.preferences = appContext.getSharedPreferences("PrefsManager", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsManager getInstance(Context context) {
        // Holding the application context keeps an activity passed in from being kept alive by the
        // static instance.
        Context appContext = context.getApplicationContext();
        // The check is by reference, so a call with another application context builds a fresh
        // instance over that context's preferences.
        if (instance == null || instance.appContext != appContext) {
            instance = new PrefsManager(appContext);
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply updates memory at once and disk in the background, so a get straight after already
        // sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
