/*
 * Click handler that opens the AlbumsMain activity from its stored MainPage through
 * ActivityLauncher.openActivity, whichever view was clicked.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;

class OpenAlbumsListener2 implements View.OnClickListener {

     final MainPage page;

     OpenAlbumsListener2(MainPage page) {
          this.page = page;
     }

     @Override public void onClick(View view) {
          ActivityLauncher.openActivity(page, AlbumsMain.class);
     }
}
