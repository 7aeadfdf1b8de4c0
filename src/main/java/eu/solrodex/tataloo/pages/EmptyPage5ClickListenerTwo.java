/*
 * Empty click handler: a click on the view it is attached to has no effect.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

class EmptyPage5ClickListenerTwo implements View.OnClickListener {

     final Page5 page;

     EmptyPage5ClickListenerTwo(Page5 page) {
          this.page = page;
     }

     @Override public void onClick(View view) {
     }
}
