/*
 * Same pattern for another track: playSamples runs on the albums page first, then the audio player
 * opens with a fixed remote address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class AlbumsMainHeAudioListener implements View.OnClickListener {

    /**
     * Keeps the page that supplies both the playSamples call and the launch context.
     */
    final AlbumsMain main;

    AlbumsMainHeAudioListener(AlbumsMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View view) {
        main.playSamples();
        ActivityLauncher.openAudio(main, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Jahanam%5b128%5d/" +
                "Amir-Tataloo-He%5b128%5d.mp3", AudioActivity.class);
    }
}
