/*
 * On click, calls playSamples on the Barzakh2 page, then opens a fixed remote audio track in the
 * audio player from that page.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class Barzakh2Track05Listener implements View.OnClickListener {

    final Barzakh2 barzakh;

    Barzakh2Track05Listener(Barzakh2 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View view) {
        barzakh.playSamples();
        // Unlike the albums-page addresses, square brackets here stay unencoded; only the spaces
        // appear as %20.
        ActivityLauncher.openAudio(barzakh, "http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20" +
                "[128]/05%20-%20Sahebe%20Ghalbam%20Bash%20[128].mp3", AudioActivity.class);
    }
}
