/*
 * On click, runs the albums page's playSamples step and then opens one fixed remote audio track in
 * the audio player.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class AlbumsMainGhililiAudioListener implements View.OnClickListener {

    final AlbumsMain main;

    AlbumsMainGhililiAudioListener(AlbumsMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View view) {
        // This runs before the launch, so its effect on the page comes first.
        main.playSamples();
        ActivityLauncher.openAudio(main, "http://dl.dlradionavaz.ml/Music/1397/1397/11/22/Amir%20Tataloo%20-%20Ghilivili%20%5b128%5d.mp3", AudioActivity.class);
    }
}
