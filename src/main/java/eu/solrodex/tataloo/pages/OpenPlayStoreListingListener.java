/*
 * Holds the MainPage it was built with. On each click it calls MainPage's static store-listing
 * helper, which builds the address from the package name.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

/**
 * Opens the store listing through a static MainPage helper.
 */
class OpenPlayStoreListingListener implements View.OnClickListener {

     final MainPage page;

     OpenPlayStoreListingListener(MainPage page) {
          this.page = page;
     }

     @Override public void onClick(View view) {
          // Passes the application context, not the page itself.
          MainPage.openPlayStoreListing(page.getApplicationContext());
     }
}
