/*
 * Click handler for a track on the Barzakh2 page: playSamples runs first, then the audio player
 * opens with a fixed address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class Barzakh2Track06Listener implements View.OnClickListener {

    final Barzakh2 barzakh;

    Barzakh2Track06Listener(Barzakh2 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View view) {
        barzakh.playSamples();
        // Parentheses and brackets stay literal in this address, while spaces are percent-encoded.
        ActivityLauncher.openAudio(barzakh, "http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20" +
                "[128]/06%20-%20Miram%20(feat%20Merzhak)%20[128].mp3", AudioActivity.class);
    }
}
