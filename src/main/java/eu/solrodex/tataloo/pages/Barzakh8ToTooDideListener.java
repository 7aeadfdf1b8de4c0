/*
 * When clicked, calls startAudioService on the Barzakh8 page and then opens the audio player on a
 * fixed, percent-encoded remote track.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class Barzakh8ToTooDideListener implements View.OnClickListener {

    final Barzakh8 barzakh;

    Barzakh8ToTooDideListener(Barzakh8 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View view) {
        barzakh.startAudioService();
        // The second literal carries only the encoded suffix and the extension.
        ActivityLauncher.openAudio(barzakh, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-To-Too-Dide-Man-Nisti" +
                "%5b128%5d.mp3", AudioActivity.class);
    }
}
