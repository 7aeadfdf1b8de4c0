/*
 * Same as the other Barzakh2 track handlers: playSamples runs on the page, then the audio player
 * opens with this track's fixed address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class Barzakh2Track09Listener implements View.OnClickListener {

    final Barzakh2 barzakh;

    Barzakh2Track09Listener(Barzakh2 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View view) {
        // Runs before the launch, as in the sibling handlers.
        barzakh.playSamples();
        ActivityLauncher.openAudio(barzakh, "http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20" +
                "[128]/09%20-%20Jahanam%20[128].mp3", AudioActivity.class);
    }
}
