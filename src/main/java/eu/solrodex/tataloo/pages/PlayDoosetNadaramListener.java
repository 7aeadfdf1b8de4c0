/*
 * Click handler for one track on a Barzakh6 page. It calls startAudioService on the page, then
 * hands the page, a fixed remote MP3 address and AudioActivity to ActivityLauncher.openAudio.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class PlayDoosetNadaramListener implements View.OnClickListener {
    final Barzakh6 barzakh;
    PlayDoosetNadaramListener(Barzakh6 barzakh) {
        this.barzakh = barzakh;
    }
    @Override
    public void onClick(View v) {
        barzakh.startAudioService();
        ActivityLauncher.openAudio(this.barzakh, "http://dl.mytopseda.ir/94/music/4/31/Amir%20Tataloo%20-%20Dooset%20Nadaram%20%5b128%5d.mp3", AudioActivity.class);
    }
}
