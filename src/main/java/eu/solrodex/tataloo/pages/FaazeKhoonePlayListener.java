/*
 * Click handler on a Barzakh7 host that calls startAudioService and then opens AudioActivity from
 * the host for a constant, percent-encoded MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class FaazeKhoonePlayListener implements View.OnClickListener {

     final Barzakh7 host;

     FaazeKhoonePlayListener(Barzakh7 barzakh) {
          this.host = barzakh;
     }

     @Override public void onClick(View view) {
          // Always precedes openAudio, so the host call is made before the audio screen is
          // requested.
          host.startAudioService();
          ActivityLauncher.openAudio(host,
               "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/"
                    + "Amir%20Tataloo-Shomare%206%20%5b128%5d/Amir-Tataloo-Faaze-Khoone"
                    + "%5b128%5d.mp3",
               AudioActivity.class);
     }
}
