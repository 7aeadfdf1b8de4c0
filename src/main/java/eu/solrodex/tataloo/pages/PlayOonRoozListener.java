/*
 * Click handler for one track on a Barzakh10 page. It calls that page's playSamples, then passes
 * the page, a fixed remote MP3 address and AudioActivity to ActivityLauncher.openAudio.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class PlayOonRoozListener implements View.OnClickListener {
    final Barzakh10 barzakh;
    PlayOonRoozListener(Barzakh10 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View v) {
        barzakh.playSamples();
        ActivityLauncher.openAudio(this.barzakh, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo%20-%20Zire%20Hamkaf%20%5b128%5d/06%20Oon%20Rooz%20%5b128%5d.mp3", AudioActivity.class);
    }
}
