/*
 * On each tap, calls startAudioService on the owning Barzakh8, then has ActivityLauncher open
 * AudioActivity on one fixed remote MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class BimarAudioListener implements View.OnClickListener{
    /**
     * Set once in the constructor and used for both the pre-launch call and the launch.
     */
    final Barzakh8 owner;

    BimarAudioListener(Barzakh8 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.startAudioService();
        ActivityLauncher.openAudio(owner,
                "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Ma-Beham-Bimar-Boodim%5b128%5d.mp3",
                AudioActivity.class);
    }
}
