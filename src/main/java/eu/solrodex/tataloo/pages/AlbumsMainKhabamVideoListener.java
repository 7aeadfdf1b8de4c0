/*
 * On click, opens a single fixed remote video in the video player from the albums page, with no
 * earlier call on the page.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.VideoActivity;

class AlbumsMainKhabamVideoListener implements View.OnClickListener {
    /**
     * The launching page, set once in the constructor.
     */
    final AlbumsMain main;

    AlbumsMainKhabamVideoListener(AlbumsMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.openVideo(main, "http://dl.dlradionavaz.ml/Video/1392/08/30/Amir%20Tataloo%20-%20Khabam%20Nemibare%20HQ.mp4", VideoActivity.class);
    }
}
