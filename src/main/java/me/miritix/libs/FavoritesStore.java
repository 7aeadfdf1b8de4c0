/*
 * Wraps the private "settings" SharedPreferences. Favourite lists are string sets stored under a
 * list name such as "favs", next to int and boolean settings under their own keys. Writes use
 * apply(): later reads see the new value at once, and the disk write happens in the background.
 */
package me.miritix.libs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's stored settings and favourite lists, all in one SharedPreferences file, so that every
 * page's store sees what another page wrote.
 */
public class FavoritesStore {
    private final SharedPreferences preferences;

    public FavoritesStore(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public void addFavorite(String list, String item) {
        // The returned set is copied before it is changed, because SharedPreferences requires its
        // returned set to stay unmodified. Adding an item that is already there rewrites the same
        // set.
        Set<String> items = new HashSet<>(preferences.getStringSet(list, new HashSet<String>()));
        items.add(item);
        preferences.edit().putStringSet(list, items).apply();
    }

    public void removeFavorite(String list, String item) {
        Set<String> items = new HashSet<>(preferences.getStringSet(list, new HashSet<String>()));
        // Removing an item that is not there still writes the set back; a missing list is stored
        // as an empty set.
        items.remove(item);
        preferences.edit().putStringSet(list, items).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
