/*
 * Click handler that calls startAudioService on its Barzakh6 host, then opens AudioActivity from
 * that host for a single constant MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class BeManCheHanPlayListener implements View.OnClickListener {

     final Barzakh6 host;

     BeManCheHanPlayListener(Barzakh6 barzakh) {
          this.host = barzakh;
     }

     @Override public void onClick(View view) {
          host.startAudioService();
          // The address is already percent-encoded and is passed to openAudio unchanged.
          ActivityLauncher.openAudio(
               host,
               "http://dl.mytopseda.ir/94/music/8/10/"
                    + "Amir%20Tataloo%20-%20Be%20Man%20Che%20Han%20%5b128%5d.mp3",
               AudioActivity.class);
     }
}
