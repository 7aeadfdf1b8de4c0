/*
 * Opens Barzakh5 through ActivityLauncher whenever its view is clicked. It holds only the
 * AlbumsMain page passed to its constructor.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;

class OpenBarzakh5Listener implements View.OnClickListener {
    final AlbumsMain owner;

    OpenBarzakh5Listener(AlbumsMain owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Opens Barzakh5 from the owner. Nothing but the class is passed.
        ActivityLauncher.openActivity(owner, Barzakh5.class);
    }
}
