package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;

class OpenMediaListener implements View.OnClickListener {
    final AlbumsMain owner;

    OpenMediaListener(AlbumsMain owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Opens Barzakh5 from the owner. Nothing but the class is passed.
        ActivityLauncher.openActivity(owner, Barzakh5.class);
    }
}
