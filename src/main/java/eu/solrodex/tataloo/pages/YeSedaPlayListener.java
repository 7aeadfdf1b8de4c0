/*
 * Starts one fixed track from a Barzakh10 button by calling playSamples on the activity and then
 * opening AudioActivity with the constant address in the "uri" extra.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

/**
 * Click handler on Barzakh10's button_3: playSamples() runs before AudioActivity opens the track.
 */
class YeSedaPlayListener implements View.OnClickListener {
    /**
     * The owning Barzakh10, also used as the launch Context.
     */
    final Barzakh10 barzakh;
    YeSedaPlayListener(Barzakh10 barzakh) {
        this.barzakh = barzakh;
    }

    @Override
    public void onClick(View v) {
        barzakh.playSamples();
        // Only this constant address differs from the other Barzakh10 listeners.
        ActivityLauncher.openAudio(this.barzakh, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo%20-%20Zire%20Hamkaf%20%5b128%5d/03%20Ye%20Seda%20%5b128%5d.mp3", AudioActivity.class);
    }
}
