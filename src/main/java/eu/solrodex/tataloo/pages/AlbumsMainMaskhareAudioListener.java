/*
 * Click handler for one audio track: it calls playSamples on the albums page, then asks the
 * launcher to open the audio player with a fixed address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class AlbumsMainMaskhareAudioListener implements View.OnClickListener {

    final AlbumsMain main;

    AlbumsMainMaskhareAudioListener(AlbumsMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View view) {
        // Runs before the player is opened.
        main.playSamples();
        ActivityLauncher.openAudio(main, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Jahanam%5b128%5d/" +
                "Amir-Tataloo-Maskhare-Bazi%5b128%5d.mp3", AudioActivity.class);
    }
}
