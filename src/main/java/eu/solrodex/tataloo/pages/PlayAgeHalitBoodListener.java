/*
 * Click handler for one track on a Barzakh6 page. It calls that page's startAudioService first,
 * then hands the page, a fixed remote MP3 address and AudioActivity to ActivityLauncher.openAudio.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class PlayAgeHalitBoodListener implements View.OnClickListener {
    final Barzakh6 barzakh;
    PlayAgeHalitBoodListener(Barzakh6 barzakh) {
        this.barzakh = barzakh;
    }
    @Override
    public void onClick(View v) {
        barzakh.startAudioService();
        ActivityLauncher.openAudio(this.barzakh, "http://dl.mytopseda.ir/94/music/9/3/Amir%20Tataloo%20-%20Age%20Halit%20Bood%20%5b128%5d.mp3", AudioActivity.class);
    }
}
