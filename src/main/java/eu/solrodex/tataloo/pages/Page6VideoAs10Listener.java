/*
 * On click, opens one fixed remote video in the video player from the Page6 page, with no earlier
 * call on the page.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.VideoActivity;

class Page6VideoAs10Listener implements View.OnClickListener {
    final Page6 page;

    Page6VideoAs10Listener(Page6 page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        // The whole address is one literal.
        ActivityLauncher.openVideo(page, "https://as10.cdn.asset.aparat.com/aparat-video/7024d0615be1490dede663c3c21018917079498-720p__31530.mp4", VideoActivity.class);
    }
}
