/*
 * Click handler that opens a single fixed remote video in the video player, launched from the
 * Page6 page.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.VideoActivity;

class Page6VideoAs7Listener implements View.OnClickListener {

    final Page6 page;

    Page6VideoAs7Listener(Page6 page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        // Unlike the audio handlers, no setup call on the page comes before this launch.
        ActivityLauncher.openVideo(page, "https://as7.cdn.asset.aparat.com/aparat-video/b93d040445f1f89f1b356455821c4ae68869429-480p__25988.mp4", VideoActivity.class);
    }
}
