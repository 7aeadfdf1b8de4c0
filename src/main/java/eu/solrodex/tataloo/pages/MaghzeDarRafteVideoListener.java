/*
 * Opens VideoActivity through ActivityLauncher on one fixed remote MP4 address whenever the view
 * is tapped, with no call on the owner before the launch.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.VideoActivity;

class MaghzeDarRafteVideoListener implements View.OnClickListener{
    /**
     * This AlbumsMain is read only as the first argument to openVideo.
     */
    final AlbumsMain owner;
    MaghzeDarRafteVideoListener(AlbumsMain owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.openVideo(owner,
                "http://srv2.mihan.xyz/s1/FullVideoirani/Amir%20Tataloo/Amir%20Tataloo%20-%20Maghze%20Dar%20Rafte%20%20%28%20MihanMusic%20%29%20.mp4",
                VideoActivity.class);
    }
}
