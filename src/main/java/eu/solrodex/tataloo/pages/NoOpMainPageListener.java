/*
 * Click handler with an empty onClick; it keeps a MainPage, but clicks have no effect.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

class NoOpMainPageListener implements View.OnClickListener {

     final MainPage page;

     NoOpMainPageListener(MainPage page) {
          this.page = page;
     }

     @Override public void onClick(View view) {
     }
}
