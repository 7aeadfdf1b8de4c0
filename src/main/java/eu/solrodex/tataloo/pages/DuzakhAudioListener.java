/*
 * Click handler for a Barzakh4 page that runs the owner's playSamples first and then opens
 * AudioActivity through ActivityLauncher on a fixed MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class DuzakhAudioListener implements View.OnClickListener {

    /**
     * Serves as both the target of playSamples and the first argument to openAudio.
     */
    final Barzakh4 owner;

    DuzakhAudioListener(Barzakh4 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.playSamples();
        ActivityLauncher.openAudio(owner,
                "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Amir/Amir-Tataloo-Duzakh-Ye-Kari-Kon-Nisham-Vashe.mp3",
                AudioActivity.class);
    }
}
