/*
 * Click handler with an empty onClick, so clicks on the view it is attached to change nothing.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

class EmptyPage5ClickListener implements View.OnClickListener {

     final Page5 page;

     EmptyPage5ClickListener(Page5 page) {
          this.page = page;
     }

     @Override public void onClick(View view) {
     }
}
