/*
 * On click, the Barzakh8 page's startAudioService runs, followed by the audio player opening a
 * fixed remote address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class Barzakh8EtminanListener implements View.OnClickListener {

    /**
     * A final reference to the page, used as the target of startAudioService and as the launch
     * context.
     */
    final Barzakh8 barzakh;

    Barzakh8EtminanListener(Barzakh8 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View view) {
        barzakh.startAudioService();
        ActivityLauncher.openAudio(barzakh, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Etminan%5b128%5d.mp3",
                AudioActivity.class);
    }
}
