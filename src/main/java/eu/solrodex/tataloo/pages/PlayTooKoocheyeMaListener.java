/*
 * Click handler for one track on a Barzakh6 page. startAudioService on the page runs first, then
 * ActivityLauncher.openAudio receives the page, a fixed remote MP3 address and AudioActivity.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class PlayTooKoocheyeMaListener implements View.OnClickListener {
    final Barzakh6 barzakh;
    PlayTooKoocheyeMaListener(Barzakh6 barzakh) {
        this.barzakh = barzakh;
    }
    @Override
    public void onClick(View v) {
        barzakh.startAudioService();
        ActivityLauncher.openAudio(this.barzakh, "http://dl.mytopseda.ir/94/music/6/9/Amir%20Tataloo%20-%20Too%20Koocheye%20Ma%20Ham%20Aroosi%20Mishe%20%5b128%5d.mp3", AudioActivity.class);
    }
}
