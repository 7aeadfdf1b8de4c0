/*
 * Click handler for one track on a Barzakh5 page. It calls the page's playSamples first, then
 * hands the page, a fixed remote MP3 address and the AudioActivity class to
 * ActivityLauncher.openAudio.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class PlayRezaPishroCheraListener implements View.OnClickListener {
    final Barzakh5 barzakh;
    PlayRezaPishroCheraListener(Barzakh5 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View v) {
        barzakh.playSamples();
        ActivityLauncher.openAudio(this.barzakh, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Ghahreman%28128%29/Amir-Tataloo-Reza-Pishro-Chera%28128%29.mp3", AudioActivity.class);
    }
}
