/*
 * On click, calls playSamples on the Barzakh3 page and then opens a fixed remote audio track in
 * the audio player from that page.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class Barzakh3AzPanjereListener implements View.OnClickListener {

    final Barzakh3 barzakh;

    Barzakh3AzPanjereListener(Barzakh3 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View view) {
        barzakh.playSamples();
        // The address is fully percent-encoded and split across two literals.
        ActivityLauncher.openAudio(barzakh, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Saye%5b128%5d/Amir-Tataloo-" +
                "Az-Panjere-Bebin-Biroono%5b128%5d.mp3", AudioActivity.class);
    }
}
