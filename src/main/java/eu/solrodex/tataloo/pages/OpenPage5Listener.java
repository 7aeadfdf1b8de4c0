/*
 * On click, opens Page5 from the stored MainPage via ActivityLauncher.openActivity; the view is
 * ignored.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;

class OpenPage5Listener implements View.OnClickListener {

     final MainPage page;

     OpenPage5Listener(MainPage page) {
          this.page = page;
     }

     @Override public void onClick(View view) {
          ActivityLauncher.openActivity(page, Page5.class);
     }
}
