/*
 * Each click opens the Page6 activity from the held MainPage through
 * ActivityLauncher.openActivity.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;

class OpenPage6Listener implements View.OnClickListener {

     final MainPage page;

     OpenPage6Listener(MainPage page) {
          this.page = page;
     }

     @Override public void onClick(View view) {
          ActivityLauncher.openActivity(page, Page6.class);
     }
}
