/*
 * When clicked, runs playSamples on the Barzakh2 page and then launches the audio player with one
 * fixed remote track.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class Barzakh2Track07Listener implements View.OnClickListener {

    /**
     * Supplies both the playSamples call and the context for the launch.
     */
    final Barzakh2 barzakh;

    Barzakh2Track07Listener(Barzakh2 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View view) {
        barzakh.playSamples();
        ActivityLauncher.openAudio(barzakh, "http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20" +
                "[128]/07%20-%20Mehmooni%20[128].mp3", AudioActivity.class);
    }
}
