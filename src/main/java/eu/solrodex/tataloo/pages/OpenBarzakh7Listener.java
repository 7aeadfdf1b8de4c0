/*
 * Holds the AlbumsMain page it was built with. Each click asks ActivityLauncher to start Barzakh7
 * from that page, passing nothing else.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;

/**
 * Opens the Barzakh7 screen from the albums page on each click.
 */
class OpenBarzakh7Listener implements View.OnClickListener {

     final AlbumsMain albums;

     OpenBarzakh7Listener(AlbumsMain albums) {
          this.albums = albums;
     }

     @Override public void onClick(View view) {
          ActivityLauncher.openActivity(albums, Barzakh7.class);
     }
}
