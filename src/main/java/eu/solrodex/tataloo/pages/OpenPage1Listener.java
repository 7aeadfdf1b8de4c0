/*
 * Click handler that asks ActivityLauncher to open Page1 from the MainPage given at construction.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;

class OpenPage1Listener implements View.OnClickListener {

     final MainPage page;

     OpenPage1Listener(MainPage page) {
          this.page = page;
     }

     @Override public void onClick(View view) {
          ActivityLauncher.openActivity(page, Page1.class);
     }
}
