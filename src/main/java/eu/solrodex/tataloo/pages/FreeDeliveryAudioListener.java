/*
 * Each click calls playSamples on the owning Barzakh4, then asks ActivityLauncher to open
 * AudioActivity with one fixed remote MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class FreeDeliveryAudioListener implements View.OnClickListener{

    /**
     * Assigned once by the constructor; both steps of onClick go through it.
     */
    final Barzakh4 owner;

    FreeDeliveryAudioListener(Barzakh4 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.playSamples();
        ActivityLauncher.openAudio(owner,
                "http://dl.1musix.com/1musix/new/96.6/19/Amir%20Hossein%20Maghsoudloo%20-%20Free%20Delivery[128].mp3",
                AudioActivity.class);
    }
}
