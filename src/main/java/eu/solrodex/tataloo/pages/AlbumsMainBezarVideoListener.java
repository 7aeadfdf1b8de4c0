/*
 * On click, opens one fixed remote video in the video player, launched from the albums page held
 * in the field.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.VideoActivity;

class AlbumsMainBezarVideoListener implements View.OnClickListener {

    final AlbumsMain main;

    AlbumsMainBezarVideoListener(AlbumsMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View view) {
        // The address is split across two joined literals and is already percent-encoded.
        ActivityLauncher.openVideo(main, "http://srv2.mihan.xyz/s1/FullVideoirani/Amir%20Tataloo/Amir%20Tataloo%20-%20Bezar%20Too%20Hale%20Khodam%20Basham%20%28HD%29%20" +
                "%5bWww.MihanMusic.Pro%5d.mp4", VideoActivity.class);
    }
}
