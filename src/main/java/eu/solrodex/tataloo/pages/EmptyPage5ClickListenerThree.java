/*
 * Keeps a Page5 given at construction, but its onClick body is empty, so clicks do nothing.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

class EmptyPage5ClickListenerThree implements View.OnClickListener {

     final Page5 page;

     EmptyPage5ClickListenerThree(Page5 page) {
          this.page = page;
     }

     @Override public void onClick(View view) {
     }
}
