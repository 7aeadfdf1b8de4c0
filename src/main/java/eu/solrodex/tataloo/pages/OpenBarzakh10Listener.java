/*
 * Keeps the AlbumsMain page that created it. On every click it asks ActivityLauncher to start
 * Barzakh10 from that page, with no extras.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;

/**
 * Opens the Barzakh10 screen from the albums page on each click.
 */
class OpenBarzakh10Listener implements View.OnClickListener {

     final AlbumsMain albums;

     OpenBarzakh10Listener(AlbumsMain main) {
          this.albums = main;
     }

     @Override public void onClick(View view) {
          // AlbumsMain is the launching context here.
          ActivityLauncher.openActivity(albums, Barzakh10.class);
     }
}
