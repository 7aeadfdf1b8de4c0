/*
 * Starts Barzakh3 through ActivityLauncher on every click. The AlbumsMain page held since
 * construction is the context it launches from.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;

class OpenBarzakh3Listener implements View.OnClickListener {
    final AlbumsMain owner;

    OpenBarzakh3Listener(AlbumsMain owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Opens Barzakh3 from the owner. Nothing but the class is passed.
        ActivityLauncher.openActivity(owner, Barzakh3.class);
    }
}
