/*
 * Calls startAudioService on the Barzakh8 page and then launches the audio player with a fixed
 * remote track, once per click.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class Barzakh8BezarListener implements View.OnClickListener {

    final Barzakh8 barzakh;

    Barzakh8BezarListener(Barzakh8 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View view) {
        barzakh.startAudioService();
        // The address is two joined literals, split in the middle of the file name.
        ActivityLauncher.openAudio(barzakh, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Bezar-Too-" +
                "Hale-Khodam-Basham%5b128%5d.mp3", AudioActivity.class);
    }
}
