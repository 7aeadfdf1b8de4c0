/*
 * On each tap, invokes playSamples on the owning Barzakh3, then has ActivityLauncher open
 * AudioActivity on one hard-coded remote MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class HarkiAudioListener implements View.OnClickListener{
    /**
     * Final and set at construction; receives playSamples and is handed to openAudio.
     */
    final Barzakh3 owner;

    HarkiAudioListener(Barzakh3 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.playSamples();
        ActivityLauncher.openAudio(owner,
                "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Saye%5b128%5d/Amir-Tataloo-Harki-Be-Ma-Resid-%28Ft-Duzakh%29%5b128%5d.mp3",
                AudioActivity.class);
    }
}
