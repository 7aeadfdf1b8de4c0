/*
 * Barzakh8 track handler: startAudioService runs on the page first, then the audio player opens
 * with this track's fixed address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class Barzakh8TamoomShodListener implements View.OnClickListener {

    final Barzakh8 barzakh;

    Barzakh8TamoomShodListener(Barzakh8 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View view) {
        barzakh.startAudioService();
        // Shares its directory prefix with the other Barzakh8 tracks; only the file name part
        // changes.
        ActivityLauncher.openAudio(barzakh, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/" +
                "Amir-Tataloo-Tamoom-Shod%5b128%5d.mp3", AudioActivity.class);
    }
}
