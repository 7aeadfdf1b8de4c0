/*
 * Starts Barzakh2 through ActivityLauncher each time its view is clicked. The AlbumsMain page
 * given to the constructor is its only state.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;

class OpenBarzakh2Listener implements View.OnClickListener {
    final AlbumsMain owner;

    OpenBarzakh2Listener(AlbumsMain owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Opens Barzakh2 from the owner. Nothing but the class is passed.
        ActivityLauncher.openActivity(owner, Barzakh2.class);
    }
}
