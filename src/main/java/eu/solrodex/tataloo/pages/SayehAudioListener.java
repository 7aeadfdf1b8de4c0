/*
 * For each click, invokes playSamples on the owning Barzakh3, then asks ActivityLauncher to open
 * AudioActivity with a single fixed remote MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class SayehAudioListener implements View.OnClickListener{
    /**
     * Final and assigned in the constructor; onClick uses it for both calls.
     */
    final Barzakh3 owner;

    SayehAudioListener(Barzakh3 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.playSamples();
        ActivityLauncher.openAudio(owner,
                "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Saye%5b128%5d/Amir-Tataloo-Sayeh%5b128%5d.mp3",
                AudioActivity.class);
    }
}
