/*
 * Click handler for a Barzakh2 screen: each click calls playSamples on the host, then has
 * ActivityLauncher open AudioActivity with one hard-coded MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class BachehayeKarPlayListener implements View.OnClickListener {

     /**
      * Screen given at construction; it receives the playSamples call and serves as the launch
      * context for openAudio.
      */
     final Barzakh2 host;

     BachehayeKarPlayListener(Barzakh2 barzakh) {
          this.host = barzakh;
     }

     @Override public void onClick(View view) {
          host.playSamples();
          ActivityLauncher.openAudio(
               host,
               "http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/"
                    + "Amir%20Tataloo%20-%20Jahanam%20[128]/10%20-%20Bachehaye%20Kar"
                    + "%20[128].mp3",
               AudioActivity.class);
     }
}
