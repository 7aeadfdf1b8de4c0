/*
 * On click, playSamples on the Barzakh3 page runs first, then the audio player opens with one
 * fixed address given as a single literal.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class Barzakh3FarghiListener implements View.OnClickListener {

    final Barzakh3 barzakh;

    Barzakh3FarghiListener(Barzakh3 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View view) {
        // The page side effect is ordered before the launch.
        barzakh.playSamples();
        ActivityLauncher.openAudio(barzakh, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Saye%5b128%5d/Amir-Tataloo-Farghi-Nadare%5b128%5d.mp3",
                AudioActivity.class);
    }
}
