/*
 * Starts Barzakh4 on every click of its view, using the AlbumsMain page stored at construction as
 * the launching context.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;

class OpenBarzakh4Listener implements View.OnClickListener {
    final AlbumsMain owner;

    OpenBarzakh4Listener(AlbumsMain owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Opens Barzakh4 from the owner. Nothing but the class is passed.
        ActivityLauncher.openActivity(owner, Barzakh4.class);
    }
}
