/*
 * Click handler that runs playSamples on the owning Barzakh4 before asking ActivityLauncher to
 * open AudioActivity with a single fixed remote MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class InNizAudioListener implements View.OnClickListener{

    /**
     * Used both for the pre-launch playSamples call and as the launch source.
     */
    final Barzakh4 owner;

    InNizAudioListener(Barzakh4 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.playSamples();
        ActivityLauncher.openAudio(owner,
                "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Amir%5b128%5d/Amir-Tataloo-In-Niz-Bogzarad%5b128%5d.mp3",
                AudioActivity.class);
    }
}
