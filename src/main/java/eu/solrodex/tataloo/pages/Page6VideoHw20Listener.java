/*
 * Launches the video player with one fixed remote video address when clicked, using the Page6 page
 * as context.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.VideoActivity;

class Page6VideoHw20Listener implements View.OnClickListener {
    final Page6 page;

    Page6VideoHw20Listener(Page6 page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        // Same call shape as the other Page6 handlers; only the address differs.
        ActivityLauncher.openVideo(page, "https://hw20.cdn.asset.aparat.com/aparat-video/ab849ab3197867ba516549ac279fc0aa12186185-360p__24108.mp4", VideoActivity.class);
    }
}
