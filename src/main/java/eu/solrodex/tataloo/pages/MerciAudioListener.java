/*
 * Each click first calls startAudioService on the owning Barzakh8 and then has ActivityLauncher
 * open AudioActivity with one fixed remote MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class MerciAudioListener implements View.OnClickListener{
    /**
     * Assigned once by the constructor; both steps of onClick use it.
     */
    final Barzakh8 owner;

    MerciAudioListener(Barzakh8 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.startAudioService();
        ActivityLauncher.openAudio(owner,
                "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Merci%5b128%5d.mp3",
                AudioActivity.class);
    }
}
