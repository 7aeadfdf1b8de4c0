/*
 * Click handler for one track on a Barzakh2 page. It first calls the page's playSamples, then
 * passes the page, a fixed remote MP3 address and the AudioActivity class to
 * ActivityLauncher.openAudio.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class PlayBachehayeKarListener implements View.OnClickListener {
    final Barzakh2 barzakh;
    PlayBachehayeKarListener(Barzakh2 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View v) {
        barzakh.playSamples();
        ActivityLauncher.openAudio(this.barzakh, "http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/Amir%20Tataloo%20-%20Jahanam%20[128]/10%20-%20Bachehaye%20Kar%20[128].mp3", AudioActivity.class);
    }
}
