/*
 * Click handler that passes MainPage and the AlbumsMain class to ActivityLauncher.openActivity; it
 * keeps no state beyond the page reference.
 */
package eu.solrodex.tataloo.pages;

import android.view.View;

import me.miritix.libs.ActivityLauncher;

class OpenAlbumsListener implements View.OnClickListener {
    final MainPage mainPage;

    OpenAlbumsListener(MainPage mainPage) {
        this.mainPage = mainPage;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.openActivity(mainPage, AlbumsMain.class);
    }
}
