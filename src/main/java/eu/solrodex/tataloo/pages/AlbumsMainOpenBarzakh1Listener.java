/*
 * On click, opens the Barzakh1 page from the albums page through the launcher, passing no media
 * address.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;

class AlbumsMainOpenBarzakh1Listener implements View.OnClickListener {
    final AlbumsMain main;

    AlbumsMainOpenBarzakh1Listener(AlbumsMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.openActivity(main, Barzakh1.class);
    }
}
