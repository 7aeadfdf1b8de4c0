/*
 * Tap handler that calls playSamples on the owning Barzakh3 and afterwards has ActivityLauncher
 * open AudioActivity on one fixed remote MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class RafttanetAudioListener implements View.OnClickListener{
    /**
     * Set once at construction; used for playSamples and as the launch source.
     */
    final Barzakh3 owner;

    RafttanetAudioListener(Barzakh3 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.playSamples();
        ActivityLauncher.openAudio(owner,
                "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Saye%5b128%5d/Amir-Tataloo-Rafttanet%5b128%5d.mp3",
                AudioActivity.class);
    }
}
