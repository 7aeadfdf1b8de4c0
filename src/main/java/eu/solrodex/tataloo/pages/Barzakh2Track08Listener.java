/*
 * On click, the Barzakh2 page's playSamples runs, followed by opening the audio player on a fixed
 * remote address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class Barzakh2Track08Listener implements View.OnClickListener {

    final Barzakh2 barzakh;

    Barzakh2Track08Listener(Barzakh2 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View view) {
        barzakh.playSamples();
        // Shares its directory prefix with the other Barzakh2 tracks; only the file name differs.
        ActivityLauncher.openAudio(barzakh, "http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20" +
                "[128]/08%20-%20Shabe%20Tire%20[128].mp3", AudioActivity.class);
    }
}
