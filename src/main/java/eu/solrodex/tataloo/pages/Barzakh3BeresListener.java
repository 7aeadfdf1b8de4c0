/*
 * Click handler for the Barzakh3 page that calls playSamples, then launches the audio player with
 * a single fixed address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class Barzakh3BeresListener implements View.OnClickListener {

    final Barzakh3 barzakh;

    Barzakh3BeresListener(Barzakh3 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View view) {
        barzakh.playSamples();
        // The second literal holds only the file extension.
        ActivityLauncher.openAudio(barzakh, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Saye%5b128%5d/Amir-Tataloo-Beres%5b128%5d" +
                ".mp3", AudioActivity.class);
    }
}
