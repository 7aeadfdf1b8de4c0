/*
 * On click, calls startAudioService on the Barzakh8 page, then opens a fixed remote audio track in
 * the audio player from that page.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class Barzakh8AzShabeAvalListener implements View.OnClickListener {

    final Barzakh8 barzakh;

    Barzakh8AzShabeAvalListener(Barzakh8 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View view) {
        // The Barzakh8 handlers call startAudioService here, where the other pages' audio handlers
        // call playSamples.
        barzakh.startAudioService();
        ActivityLauncher.openAudio(barzakh, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Az-Shabe-Aval" +
                "%5b128%5d.mp3", AudioActivity.class);
    }
}
