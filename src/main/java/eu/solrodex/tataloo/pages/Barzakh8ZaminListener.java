/*
 * Each time its view is clicked, calls startAudioService on the Barzakh8 page, then opens a fixed
 * remote audio track in the audio player.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class Barzakh8ZaminListener implements View.OnClickListener {

    /**
     * The page is given at construction and never reassigned, since the field is final.
     */
    final Barzakh8 barzakh;

    Barzakh8ZaminListener(Barzakh8 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View view) {
        barzakh.startAudioService();
        ActivityLauncher.openAudio(barzakh, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Zamin-Male-Ma-Nist" +
                "%5b128%5d.mp3", AudioActivity.class);
    }
}
