/*
 * Holds the AlbumsMain page it was built with. Each click asks ActivityLauncher to start Barzakh6
 * from that page, passing nothing else.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;

/**
 * Opens the Barzakh6 screen from the albums page on each click.
 */
class OpenBarzakh6Listener implements View.OnClickListener {

     final AlbumsMain albums;

     OpenBarzakh6Listener(AlbumsMain albums) {
          this.albums = albums;
     }

     @Override public void onClick(View view) {
          ActivityLauncher.openActivity(albums, Barzakh6.class);
     }
}
