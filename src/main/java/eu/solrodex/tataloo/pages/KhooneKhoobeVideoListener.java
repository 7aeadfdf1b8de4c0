/*
 * Each tap goes straight to ActivityLauncher, which is asked to open VideoActivity on one fixed
 * remote MP4 address; the owner gets no call beforehand.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.VideoActivity;

class KhooneKhoobeVideoListener implements View.OnClickListener{
    /**
     * Held only so it can be handed to openVideo as the launch source.
     */
    final AlbumsMain owner;
    KhooneKhoobeVideoListener(AlbumsMain owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.openVideo(owner,
                "http://srv2.mihan.xyz/s1/FullVideoirani/Amir%20Tataloo/Amir%20Tataloo%20-%20Khoone%20Khoobe%20%28%20MihanMusic%20%29%20.mp4",
                VideoActivity.class);
    }
}
