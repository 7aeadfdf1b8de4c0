/*
 * Handles another track button on Barzakh4. It has Barzakh4 send its playlist to the audio
 * service, then opens AudioActivity on one fixed stream address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

/**
 * Click handler on Barzakh4's button_8: playSamples() runs before AudioActivity opens the track.
 */
class ManoDavatClickListener implements View.OnClickListener {
    final Barzakh4 owner;
    ManoDavatClickListener(Barzakh4 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Comes first, so the service has been asked to load the playlist before the player page
        // starts.
        owner.playSamples();
        ActivityLauncher.openAudio(this.owner, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Amir%5b128%5d/Amir-Tataloo-Mano-Davat-Karde-Mehmonishoon%5b128%5d.mp3", AudioActivity.class);
    }
}
