/*
 * Opens the video player on Page6 with one fixed remote address whenever the view is clicked; no
 * page method is called first.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.VideoActivity;

class Page6VideoAs1bListener implements View.OnClickListener {

    final Page6 page;

    Page6VideoAs1bListener(Page6 page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.openVideo(page, "https://as1.cdn.asset.aparat.com/aparat-video/5b501c598cc5ae5f06b625aa5186dedf2772122-360p__78224.mp4", VideoActivity.class);
    }
}
