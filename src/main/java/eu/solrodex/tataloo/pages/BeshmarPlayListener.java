/*
 * Click handler that, for every click, calls the Barzakh2 host's playSamples and then opens
 * AudioActivity through ActivityLauncher for a constant MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class BeshmarPlayListener implements View.OnClickListener {

     final Barzakh2 host;

     BeshmarPlayListener(Barzakh2 barzakh) {
          this.host = barzakh;
     }

     @Override public void onClick(View view) {
          host.playSamples();
          // The two literals join into one constant address, which is passed unchanged.
          ActivityLauncher.openAudio(
               host,
               "http://dl.mydlbx.xyz/archive/persian/a/Amir%20Tataloo/album/tracklist/128/"
                    + "Amir%20Tataloo%20-%20Jahanam%20[128]/01%20-%20Beshmar%20[128].mp3",
               AudioActivity.class);
     }
}
