/*
 * Holds the MainPage it was built with. Every click starts ConfigsPage from that page through
 * ActivityLauncher, passing no extras.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;

/**
 * Opens the settings page (text size and font) from the main page.
 */
class OpenConfigsListener implements View.OnClickListener {

     final MainPage page;

     OpenConfigsListener(MainPage page) {
          this.page = page;
     }

     @Override public void onClick(View view) {
          ActivityLauncher.openActivity(page, ConfigsPage.class);
     }
}
