/*
 * Audio click handler for the albums page: playSamples runs first, then the audio player opens
 * with an address built from two joined literals.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class AlbumsMainNavazeshTwoAudioListener implements View.OnClickListener {

    /**
     * The page reference is held for the listener's whole life; the field is final, so it is never
     * reassigned.
     */
    final AlbumsMain main;

    AlbumsMainNavazeshTwoAudioListener(AlbumsMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View view) {
        main.playSamples();
        ActivityLauncher.openAudio(main, "http://dl1.tilarmusic.ir/media/music/Persian-Artists/Amir%20Tataloo/Albums/Amir%20Tataloo%20-%20" +
                "Barzakh%20320/Amir%20Tataloo%20-%20Navazesh%202.mp3", AudioActivity.class);
    }
}
