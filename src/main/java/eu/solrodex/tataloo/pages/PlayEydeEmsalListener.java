/*
 * Starts one fixed track from a Barzakh5 button. onClick first calls the activity's playSamples,
 * then asks ActivityLauncher to open AudioActivity with the address as "uri".
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

/**
 * Click handler on Barzakh5's button_3: playSamples() runs before AudioActivity opens the track.
 */
class PlayEydeEmsalListener implements View.OnClickListener {
    /**
     * The owning activity, reused as the launch Context.
     */
    final Barzakh5 barzakh;
    PlayEydeEmsalListener(Barzakh5 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View v) {
        barzakh.playSamples();
        // The address is constant, so the tapped View argument plays no part.
        ActivityLauncher.openAudio(this.barzakh, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Ghahreman%28128%29/Amir-Tataloo-Eyde-Emsal%28128%29.mp3", AudioActivity.class);
    }
}
