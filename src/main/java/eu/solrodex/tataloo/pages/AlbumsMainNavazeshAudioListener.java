/*
 * On click, calls playSamples on the albums page and then opens a fixed remote audio track in the
 * audio player.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class AlbumsMainNavazeshAudioListener implements View.OnClickListener {

    final AlbumsMain main;

    AlbumsMainNavazeshAudioListener(AlbumsMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View view) {
        // The side effect on the page happens before the launch call below.
        main.playSamples();
        ActivityLauncher.openAudio(main, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Jahanam%5b128%5d/" +
                "Amir-Tataloo-Navazesh%5b128%5d.mp3", AudioActivity.class);
    }
}
