/*
 * On click, calls the Barzakh8 page's startAudioService, then opens the audio player with one
 * fixed remote address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class Barzakh8VaseToListener implements View.OnClickListener {

    final Barzakh8 barzakh;

    Barzakh8VaseToListener(Barzakh8 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View view) {
        // Runs ahead of the launch, matching the order in the other Barzakh8 handlers.
        barzakh.startAudioService();
        ActivityLauncher.openAudio(barzakh, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Vase-To-Hamishe-Mikhandidam" +
                "%5b128%5d.mp3", AudioActivity.class);
    }
}
