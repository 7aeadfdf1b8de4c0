/*
 * Click handler on a Barzakh8 host that calls startAudioService and then opens AudioActivity from
 * the host for one fixed, percent-encoded MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class OonAlanHaleshKhoobePlayListener implements View.OnClickListener {

     final Barzakh8 host;

     OonAlanHaleshKhoobePlayListener(Barzakh8 barzakh) {
          this.host = barzakh;
     }

     @Override public void onClick(View view) {
          // Made before openAudio on every click; the clicked view is ignored.
          host.startAudioService();
          ActivityLauncher.openAudio(host, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/"
                    + "Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Oon-Alan-Halesh"
                    + "-Khoobe%5b128%5d.mp3",
          AudioActivity.class);
     }
}
