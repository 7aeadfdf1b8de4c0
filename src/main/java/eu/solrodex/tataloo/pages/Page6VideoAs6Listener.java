/*
 * On click, passes Page6, a fixed video address and the video player class to the launcher, which
 * opens the video.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.VideoActivity;

class Page6VideoAs6Listener implements View.OnClickListener {

    /**
     * A final page reference, used only by the launch.
     */
    final Page6 page;

    Page6VideoAs6Listener(Page6 page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.openVideo(page, "https://as6.cdn.asset.aparat.com/aparat-video/59b5dfd0abd146a991ab158b72b10e2d7147451-360p__86277.mp4", VideoActivity.class);
    }
}
