/*
 * Opens one fixed remote video in the video player from Page6 each time the view is clicked.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.VideoActivity;

class Page6VideoAs9Listener implements View.OnClickListener {
    /**
     * The launch context, set once by the constructor.
     */
    final Page6 page;

    Page6VideoAs9Listener(Page6 page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.openVideo(page, "https://as9.cdn.asset.aparat.com/aparat-video/19b08a97614726c01320241c60e15ae05918617-360p__36494.mp4", VideoActivity.class);
    }
}
