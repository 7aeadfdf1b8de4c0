/*
 * On each tap, calls startPlayback on the owning Barzakh9, then has ActivityLauncher open
 * AudioActivity with one hard-coded remote MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class ManDelamPakeAudioListener implements View.OnClickListener{
    /**
     * Set at construction; onClick calls startPlayback on it before passing it to openAudio.
     */
    final Barzakh9 owner;

    ManDelamPakeAudioListener(Barzakh9 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.startPlayback();
        ActivityLauncher.openAudio(owner,
                "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo%20-%20Tatality%20%5b128%5d/Amir%20Tataloo%20-%20Man%20Delam%20Pake%20%5b128%5d.mp3",
                AudioActivity.class);
    }
}
