/*
 * Opens a fixed remote video in the video player when clicked, using the albums page as the
 * context to launch from.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;
import me.miritix.libs.media.VideoActivity;

class AlbumsMainNagofteVideoListener implements View.OnClickListener {
    final AlbumsMain main;

    AlbumsMainNagofteVideoListener(AlbumsMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View view) {
        // The two literals join partway through the file name into one percent-encoded address.
        ActivityLauncher.openVideo(main, "http://dl.dlradionavaz.ml/Full%20Album/A/Amir%20Tatalo/MusicVideo/Amir%20Tataloo%20-%20Nagofte%20Boodi%20%5bWwW" +
                ".MusicIrani.IR%5d%20%5b480%5d.mp4", VideoActivity.class);
    }
}
