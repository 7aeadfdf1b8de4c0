/*
 * Click handler that calls startAudioService on the Barzakh8 page, then asks the launcher to open
 * the audio player with a fixed address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class Barzakh8YeKhaheshListener implements View.OnClickListener {

    final Barzakh8 barzakh;

    Barzakh8YeKhaheshListener(Barzakh8 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View view) {
        // The service step comes before the launch call.
        barzakh.startAudioService();
        ActivityLauncher.openAudio(barzakh, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Ye-Khahesh" +
                "%5b128%5d.mp3", AudioActivity.class);
    }
}
