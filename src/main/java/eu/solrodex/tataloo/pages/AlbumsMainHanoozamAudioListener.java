/*
 * Click handler that calls playSamples on the albums page, then opens a fixed audio address in the
 * audio player from that page.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class AlbumsMainHanoozamAudioListener implements View.OnClickListener {

    final AlbumsMain main;

    AlbumsMainHanoozamAudioListener(AlbumsMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View view) {
        main.playSamples();
        // Two literals join into one percent-encoded address, so any edit must keep the encoding.
        ActivityLauncher.openAudio(main, "http://dl1.tilarmusic.ir/media/music/Persian-Artists/Amir%20Tataloo/Albums/Amir%20Tataloo%20-%20" +
                "Barzakh%20320/Amir%20Tataloo%20-%20Hanoozam.mp3", AudioActivity.class);
    }
}
