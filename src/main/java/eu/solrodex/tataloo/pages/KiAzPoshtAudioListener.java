/*
 * On each tap, calls startPlayback on the owning Barzakh9, then asks ActivityLauncher to open
 * AudioActivity for one fixed remote MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class KiAzPoshtAudioListener implements View.OnClickListener{
    /**
     * Set once in the constructor; onClick calls startPlayback on it and also passes it to
     * openAudio, in that order.
     */
    final Barzakh9 owner;

    KiAzPoshtAudioListener(Barzakh9 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.startPlayback();
        ActivityLauncher.openAudio(owner,
                "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo%20-%20Tatality%20%5b128%5d/Amir%20Tataloo%20-%20Ki%20Az%20Posht%20Lebaseto%20Mibandeh%20%5b128%5d.mp3",
                AudioActivity.class);
    }
}
