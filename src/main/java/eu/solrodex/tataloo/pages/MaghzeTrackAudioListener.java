/*
 * Tap handler that first calls startPlayback on the owning Barzakh9 and then has ActivityLauncher
 * open AudioActivity on one hard-coded remote MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class MaghzeTrackAudioListener implements View.OnClickListener{
    /**
     * Final reference set at construction; it receives startPlayback and is passed to openAudio.
     */
    final Barzakh9 owner;

    MaghzeTrackAudioListener(Barzakh9 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.startPlayback();
        ActivityLauncher.openAudio(owner,
                "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo%20-%20Tatality%20%5b128%5d/Amir%20Tataloo%20-%20Maghze%20Dar%20Rafte%20%5b128%5d.mp3",
                AudioActivity.class);
    }
}
