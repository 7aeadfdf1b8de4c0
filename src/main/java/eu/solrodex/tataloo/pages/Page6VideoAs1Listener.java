/*
 * Click handler on Page6 that launches the video player with a single fixed remote video address
 * and does nothing else.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.VideoActivity;

class Page6VideoAs1Listener implements View.OnClickListener {

    /**
     * Used only as the launch context.
     */
    final Page6 page;

    Page6VideoAs1Listener(Page6 page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.openVideo(page, "https://as1.cdn.asset.aparat.com/aparat-video/d5e8bc60a18f1bef1f25a026b4938b849040668-480p__69129.mp4", VideoActivity.class);
    }
}
