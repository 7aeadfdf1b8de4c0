/*
 * Each tap only asks ActivityLauncher to open VideoActivity for one fixed remote MP4 address;
 * unlike the audio listeners, nothing is called on the owner first.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.VideoActivity;

class YeChiziVideoListener implements View.OnClickListener{
    /**
     * Read only as the first argument to openVideo; the listener uses it for nothing else.
     */
    final AlbumsMain owner;
    YeChiziVideoListener(AlbumsMain owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.openVideo(owner,
                "http://srv2.mihan.xyz/s1/FullVideoirani/Amir%20Tataloo/Amir%20Tataloo%20&%20Armin%202afm%20-%20Ye%20Chizi%20Begoo%20%20%28%20MihanMusic%20%29%20.mp4",
                VideoActivity.class);
    }
}
