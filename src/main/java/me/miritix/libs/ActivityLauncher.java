/*
 * Static helpers that build intents and start them from the Context they are given. openAudio and
 * openVideo send an explicit intent to a class, with the address as the "uri" string extra.
 * openIntent sends an implicit intent, first to a named package and then to any matching app.
 */
package me.miritix.libs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's screens and outside apps.
 */
public final class ActivityLauncher {

    /**
     * Private so the class is used only through its static methods.
     */
    private ActivityLauncher() {
    }

    public static void openActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Opens the audio player screen on one track; the screen reads the address from "uri".
     */
    public static void openAudio(Context context, String uri, Class<?> cls) {
        context.startActivity(new Intent(context, cls).putExtra("uri", uri));
    }

    /**
     * Opens the video screen on one stream; like openAudio, the address travels as "uri".
     */
    public static void openVideo(Context context, String uri, Class<?> cls) {
        // Sends the same intent as openAudio; only the target class differs.
        openAudio(context, uri, cls);
    }

    /**
     * Sends an intent to the given package; without that app installed, to any app that takes it.
     * A context that is no activity (the application) needs a new task.
     */
    public static void openIntent(Context context, String action, String uri, String packageName) {
        Intent intent = new Intent(action, Uri.parse(uri));
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // The package is set on a copy, so the original stays unbound for the fallback. If no
            // app takes the fallback either, its ActivityNotFoundException reaches the caller.
            context.startActivity(new Intent(intent).setPackage(packageName));
        } catch (ActivityNotFoundException e) {
            context.startActivity(intent);
        }
    }
}
