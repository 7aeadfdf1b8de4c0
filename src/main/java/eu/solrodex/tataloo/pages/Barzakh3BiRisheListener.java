/*
 * When its view is clicked, runs the Barzakh3 page's playSamples and then opens the audio player
 * on a fixed remote track.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class Barzakh3BiRisheListener implements View.OnClickListener {

    /**
     * A final page reference, set in the constructor and used for both calls.
     */
    final Barzakh3 barzakh;

    Barzakh3BiRisheListener(Barzakh3 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View view) {
        barzakh.playSamples();
        ActivityLauncher.openAudio(barzakh, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Saye%5b128%5d/Amir-Tataloo-Bi-Risheha" +
                "-%28Ft-Amir-D-VA%29%5b128%5d.mp3", AudioActivity.class);
    }
}
