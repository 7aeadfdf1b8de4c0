/*
 * Click handler for a Barzakh2 host that calls playSamples and then opens AudioActivity via
 * ActivityLauncher for one hard-coded MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class ShabeYaldaPlayListener implements View.OnClickListener {

     final Barzakh2 host;

     ShabeYaldaPlayListener(Barzakh2 barzakh) {
          this.host = barzakh;
     }

     @Override public void onClick(View view) {
          host.playSamples();
          // The literals concatenate into a single constant address, which openAudio receives
          // unchanged; the clicked view is not consulted.
          ActivityLauncher.openAudio(
               host,
               "http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/"
                    + "Amir%20Tataloo%20-%20Jahanam%20[128]/15%20-%20Shabe%20Yalda%20(feat%20"
                    + "Dejavu%20Band)%20[128].mp3",
               AudioActivity.class);
     }
}
