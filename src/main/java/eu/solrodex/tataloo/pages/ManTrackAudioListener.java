/*
 * Runs startAudioService on the owning Barzakh8 for every click, then asks ActivityLauncher to
 * open AudioActivity on a single fixed remote MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class ManTrackAudioListener implements View.OnClickListener{
    /**
     * Used for both the pre-launch call and as the launch source.
     */
    final Barzakh8 owner;

    ManTrackAudioListener(Barzakh8 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.startAudioService();
        ActivityLauncher.openAudio(owner,
                "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo-Man%20%5b128%5d/Amir-Tataloo-Man%5b128%5d.mp3",
                AudioActivity.class);
    }
}
