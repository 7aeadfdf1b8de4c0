/*
 * Click handler that calls playSamples on the owning Barzakh3 before having ActivityLauncher open
 * AudioActivity on one fixed remote MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class ManAzInEshghAudioListener implements View.OnClickListener{
    /**
     * Final and assigned once; it receives playSamples and is then handed to openAudio.
     */
    final Barzakh3 owner;

    ManAzInEshghAudioListener(Barzakh3 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.playSamples();
        ActivityLauncher.openAudio(owner,
                "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Saye%5b128%5d/Amir-Tataloo-Man-Az-In-Eshgh%5b128%5d.mp3",
                AudioActivity.class);
    }
}
