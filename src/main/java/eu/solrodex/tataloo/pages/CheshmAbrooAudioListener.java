/*
 * On each tap, calls playSamples on the owning Barzakh4 and only afterwards asks ActivityLauncher
 * to open AudioActivity with one fixed remote MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class CheshmAbrooAudioListener implements View.OnClickListener{

    /**
     * Receives playSamples and is also passed to openAudio as the launch source.
     */
    final Barzakh4 owner;

    CheshmAbrooAudioListener(Barzakh4 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.playSamples();
        ActivityLauncher.openAudio(owner,
                "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Amir%5b128%5d/Amir-Tataloo-Cheshm-Cheshm-2-Abroo%5b128%5d.mp3",
                AudioActivity.class);
    }
}
