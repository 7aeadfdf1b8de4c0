/*
 * Unlike the audio listeners, makes no call on its owner first: each tap only asks
 * ActivityLauncher to open VideoActivity for one fixed remote MP4 address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.VideoActivity;

class HesseMamooliVideoListener implements View.OnClickListener{
    /**
     * The AlbumsMain is only passed through to openVideo.
     */
    final AlbumsMain owner;
    HesseMamooliVideoListener(AlbumsMain owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.openVideo(owner,
                "http://srv2.mihan.xyz/s1/FullVideoirani/Amir%20Tataloo/Amir%20Tataloo%20-%20Hesse%20Mamooli%20%28%20MihanMusic%20%29%20.mp4",
                VideoActivity.class);
    }
}
