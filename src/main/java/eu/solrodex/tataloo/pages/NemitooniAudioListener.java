/*
 * On each tap, calls startAudioService on the owning Barzakh8, then asks ActivityLauncher to open
 * AudioActivity for one hard-coded remote MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class NemitooniAudioListener implements View.OnClickListener{
    /**
     * Final reference that receives startAudioService and is then passed to openAudio.
     */
    final Barzakh8 owner;

    NemitooniAudioListener(Barzakh8 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.startAudioService();
        ActivityLauncher.openAudio(owner,
                "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Nemitooni-Mesle-Man-Bashi%5b128%5d.mp3",
                AudioActivity.class);
    }
}
