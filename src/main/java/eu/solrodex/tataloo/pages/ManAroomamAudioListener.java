/*
 * On each click, runs startPlayback on the owning Barzakh9 and afterwards asks ActivityLauncher to
 * open AudioActivity with a single fixed remote MP3 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.AudioActivity;

class ManAroomamAudioListener implements View.OnClickListener{
    /**
     * Assigned once; onClick uses it first for startPlayback and then as the launch source for
     * openAudio.
     */
    final Barzakh9 owner;

    ManAroomamAudioListener(Barzakh9 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.startPlayback();
        ActivityLauncher.openAudio(owner,
                "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/Album/Amir%20Tataloo%20-%20Tatality%20%5b128%5d/Amir%20Tataloo%20-%20Man%20Aroomam%20%28Ft%20Amir%20D-VA%29%20%5b128%5d.mp3",
                AudioActivity.class);
    }
}
