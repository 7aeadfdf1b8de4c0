/*
 * Another Barzakh3 track handler: it calls playSamples on the page, then opens the audio player
 * with a fixed, percent-encoded address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class Barzakh3GoolehayeListener implements View.OnClickListener {

    /**
     * The page is both the target of playSamples and the launch context.
     */
    final Barzakh3 barzakh;

    Barzakh3GoolehayeListener(Barzakh3 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View view) {
        barzakh.playSamples();
        ActivityLauncher.openAudio(barzakh, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Saye%5b128%5d/Amir-Tataloo-" +
                "Goolehaye-Barf%5b128%5d.mp3", AudioActivity.class);
    }
}
